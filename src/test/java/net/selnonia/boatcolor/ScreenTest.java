/*
 * Tests the settings screen and the toggle key through the host's key and click routines. N flips
 * and saves enabled. B opens BoatColorScreen filled from BoatColorState. Apply writes the widget
 * values back and saves, Reset restores the defaults in the widgets alone, Cancel discards
 * changes, and the toggle buttons save at once. Widgets are found by their exact label, so label
 * text is part of what is checked.
 */
package net.selnonia.boatcolor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Checkbox;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreenTest {
    private Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        mc = Host.start();
    }

    @Test
    void nTogglesSavesAndShowsTheStatus() throws Exception {
        // N still flips and saves with no world open, and its status message is checked once a
        // player exists.
        mc.pressKey(GLFW.GLFW_KEY_N);
        assertFalse(BoatColorState.enabled);
        assertEquals("false", Host.saved("enabled"));
        mc.openWorld();
        mc.pressKey(GLFW.GLFW_KEY_N);
        // §a and §c are Minecraft's green and red formatting codes, kept in the message text.
        assertEquals("Boat Color: §aEnabled", mc.f_91074_.lastMessage.getString());
        assertEquals("true", Host.saved("enabled"));
        mc.pressKey(GLFW.GLFW_KEY_N);
        assertEquals("Boat Color: §cDisabled", mc.f_91074_.lastMessage.getString());
    }

    @Test
    void bOpensTheScreenFromTheSettings() {
        BoatColorState.red = 0.2f;
        BoatColorState.alpha = 0.3f;
        BoatColorState.enableBirch = false;
        mc.pressKey(GLFW.GLFW_KEY_B);
        assertInstanceOf(BoatColorScreen.class, mc.screen);
        // Red 0.2 shows as 51 (0.2 × 255), blue as 255 at its default of 1, and alpha 0.3 as 30%.
        assertEquals(List.of("Red: 51", "Green: 0", "Blue: 255", "Alpha: 30%"),
                mc.screen.widgets.subList(0, 4).stream().map(w -> w.message.getString()).toList());
        // m_93840_ gives whether the checkbox is ticked.
        assertFalse(((Checkbox) widget("Birch")).m_93840_());
        assertTrue(((Checkbox) widget("Chest Boat")).m_93840_());
    }

    @Test
    void applyStoresTheWidgetsSavesAndCloses() throws Exception {
        mc.pressKey(GLFW.GLFW_KEY_B);
        // Slider labels show the current value, so "Red: 255" is red at its default, and a click
        // at 0.2 is stored as 51/255f.
        slide("Red: 255", 0.2);
        slide("Alpha: 50%", 0.3);
        click("Cherry");
        click("Apply");
        assertNull(mc.screen);
        assertEquals(51 / 255f, BoatColorState.red);
        // Alpha is stored and saved as the fraction itself, 0.3, and not in steps of 255.
        assertEquals(0.3f, BoatColorState.alpha);
        assertFalse(BoatColorState.enableCherry);
        assertEquals("0.3", Host.saved("alpha"));
        assertEquals("false", Host.saved("enableCherry"));
    }

    @Test
    void resetRestoresTheWidgetsAndCancelKeepsTheColour() {
        BoatColorState.green = 0.2f;
        BoatColorState.enableOak = false;
        mc.pressKey(GLFW.GLFW_KEY_B);
        slide("Red: 255", 0.2);
        click("Reset");
        widget("Red: 255");
        widget("Green: 0");
        assertTrue(((Checkbox) widget("Oak")).m_93840_());
        // Reset restores only the widgets (red 255, green 0, Oak ticked) and saves nothing, so the
        // file still does not exist.
        assertFalse(Files.exists(Host.FILE));

        slide("Red: 255", 0.2);
        click("Cancel");
        assertNull(mc.screen);
        // Cancel drops the slider change, so red stays at its default of 1.
        assertEquals(1f, BoatColorState.red);
    }

    @Test
    void toggleButtonsFlipRelabelAndSaveAtOnce() throws Exception {
        mc.pressKey(GLFW.GLFW_KEY_B);
        // Each label names the current state or action, and each click flips its field, saves and
        // relabels the button, as the checks below expect.
        click("Disable All");
        click("Base: Vanilla");
        click("Global Color: On");
        assertFalse(BoatColorState.enabled);
        assertTrue(BoatColorState.useWhiteBase);
        assertFalse(BoatColorState.enableGlobalColor);
        assertEquals(List.of("false", "true", "false"),
                List.of(Host.saved("enabled"), Host.saved("useWhiteBase"), Host.saved("enableGlobalColor")));
        widget("Enable All");
        widget("Base: White");
        widget("Global Color: Off");
    }

    @Test
    void thePreviewShowsTheSlidersColourOverTheCheckerboard() {
        mc.pressKey(GLFW.GLFW_KEY_B);
        slide("Green: 0", 0.5);
        GuiGraphics graphics = mc.render();
        // Default red and blue at 255, green at 0.5 (0x80) and alpha at 50% give #FF80FF.
        assertTrue(graphics.strings.contains("#FF80FF  A:50%"));
        // The box starts at (163, 20): a light square, then a dark one, under 127/255 of the colour.
        int light = graphics.image.getRGB(165, 22), dark = graphics.image.getRGB(173, 22);
        // Red stays at 255 over the light square, because both the colour and the square have red
        // 255.
        assertEquals(255, light >> 16 & 0xFF);
        // Green over the light square is 63.75 + 128 = 191.75, and over the dark square it is
        // 63.75 + 85.33 ≈ 149.1, each within 1.
        assertEquals(128 * 127 / 255.0 + 255 * 128 / 255.0, light >> 8 & 0xFF, 1);
        assertEquals(128 * 127 / 255.0 + 170 * 128 / 255.0, dark >> 8 & 0xFF, 1);
    }

    private AbstractWidget widget(String message) {
        return mc.screen.widgets.stream().filter(w -> w.message.getString().equals(message)).findFirst().orElseThrow();
    }

    /** Clicks the bottom-right corner: at 427 x 240 the wood checkboxes cover Cancel's left end. */
    private void click(String message) {
        AbstractWidget widget = widget(message);
        // Subtracting 1 hits the last pixel still inside the widget.
        mc.click(widget.x + widget.width - 1, widget.y + widget.height - 1);
    }

    private void slide(String message, double fraction) {
        AbstractWidget slider = widget(message);
        // The slider takes the clicked fraction of its width, and y + 1 stays inside it.
        mc.click(slider.x + slider.width * fraction, slider.y + 1);
    }
}
