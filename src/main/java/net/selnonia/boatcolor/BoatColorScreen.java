/*
 * Client settings screen that edits the static fields of BoatColorState. m_7856_ builds sliders,
 * wood-type checkboxes and buttons from the current state. Apply alone writes the sliders and
 * checkboxes back and saves them, while the three toggle buttons change and save their field at
 * once. Reset puts defaults into memory and rebuilds the widgets, and Cancel reloads the saved
 * file. The preview in m_88315_ reads the live slider values, so it shows edits before they are
 * applied.
 */
package net.selnonia.boatcolor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class BoatColorScreen extends Screen {

    // Sliders
    private ColorSlider redSlider;
    private ColorSlider greenSlider;
    private ColorSlider blueSlider;
    private ColorSlider alphaSlider;

    // Checkboxes
    private Checkbox chkOak;
    private Checkbox chkSpruce;
    private Checkbox chkBirch;
    private Checkbox chkJungle;
    private Checkbox chkAcacia;
    private Checkbox chkDarkOak;
    private Checkbox chkMangrove;
    private Checkbox chkCherry;
    private Checkbox chkBamboo;
    private Checkbox chkChestBoat;

    public BoatColorScreen() {
        super(Component.m_237113_("Boat Color"));
    }

    /**
     * This is called again from resetToDefault, so every widget is recreated from BoatColorState
     * each time instead of kept from an earlier build.
     */
    @Override
    protected void m_7856_() {
        int sliderW = 200;
        // Centers the 200-pixel sliders: on a 400-wide screen cx = 200 - 100 = 100. Rows sit 25
        // pixels apart, from cy - 45 to cy + 30.
        int cx = this.f_96543_ / 2 - sliderW / 2;
        int cy = this.f_96544_ / 2;

        // Row 1: RGB sliders
        redSlider   = new ColorSlider(cx, cy - 45, sliderW, 20,
                "Red",   Math.round(BoatColorState.red * 255f), 0, 255);
        // RGB fractions become 0..255 slider values, so red 1.0 gives 255. The alpha slider uses a
        // 0..100 percent scale instead, so 0.5 shows as 50.
        greenSlider = new ColorSlider(cx, cy - 20, sliderW, 20,
                "Green", Math.round(BoatColorState.green * 255f), 0, 255);
        blueSlider  = new ColorSlider(cx, cy +  5, sliderW, 20,
                "Blue",  Math.round(BoatColorState.blue * 255f), 0, 255);

        // Row 2: Alpha slider
        alphaSlider = new ColorSlider(cx, cy + 30, sliderW, 20,
                "Alpha", Math.round(BoatColorState.alpha * 100f), 0, 100);

        this.m_142416_(redSlider);
        this.m_142416_(greenSlider);
        this.m_142416_(blueSlider);
        this.m_142416_(alphaSlider);

        // Checkboxes
        int listX = this.f_96543_ - 140;
        int listY = 30;
        // Checkboxes stack 22 pixels apart from y = 30, in a column 140 pixels from the right
        // edge. Chest Boat gets 6 extra pixels and lands at 30 + 198 + 6 = 234.
        int spacing = 22;

        chkOak      = cb("Oak",        listX, listY + spacing * 0, BoatColorState.enableOak);
        chkSpruce   = cb("Spruce",     listX, listY + spacing * 1, BoatColorState.enableSpruce);
        chkBirch    = cb("Birch",      listX, listY + spacing * 2, BoatColorState.enableBirch);
        chkJungle   = cb("Jungle",     listX, listY + spacing * 3, BoatColorState.enableJungle);
        chkAcacia   = cb("Acacia",     listX, listY + spacing * 4, BoatColorState.enableAcacia);
        chkDarkOak  = cb("Dark Oak",   listX, listY + spacing * 5, BoatColorState.enableDarkOak);
        chkMangrove = cb("Mangrove",   listX, listY + spacing * 6, BoatColorState.enableMangrove);
        chkCherry   = cb("Cherry",     listX, listY + spacing * 7, BoatColorState.enableCherry);
        chkBamboo   = cb("Bamboo",     listX, listY + spacing * 8, BoatColorState.enableBamboo);
        chkChestBoat= cb("Chest Boat", listX, listY + spacing * 9 + 6, BoatColorState.enableChestBoat);

        this.m_142416_(chkOak);
        this.m_142416_(chkSpruce);
        this.m_142416_(chkBirch);
        this.m_142416_(chkJungle);
        this.m_142416_(chkAcacia);
        this.m_142416_(chkDarkOak);
        this.m_142416_(chkMangrove);
        this.m_142416_(chkCherry);
        this.m_142416_(chkBamboo);
        this.m_142416_(chkChestBoat);

        // Buttons: Apply / Reset / Enable-Disable / Cancel
        int bw = 80; int gap = 6;
        // Four 80-pixel buttons with three 6-pixel gaps span 338 pixels, so bx = width / 2 - 169
        // centers the row.
        int totalW = bw * 4 + gap * 3;
        int bx = this.f_96543_ / 2 - totalW / 2;
        int by = cy + 65;

        // Apply copies the slider and checkbox values into BoatColorState and saves them before
        // m_7379_ runs.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Apply"), btn -> {
            applyChanges();
            this.m_7379_();
        }).m_252987_(bx, by, bw, 20).m_253136_());

        // Reset changes memory only. Nothing is written until Apply or one of the toggle buttons
        // calls save.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Reset"), btn -> {
            resetToDefault();
        }).m_252987_(bx + bw + gap, by, bw, 20).m_253136_());

        String enableLabel = BoatColorState.enabled ? "Disable All" : "Enable All";
        // This toggle saves at once. Because save writes every field, values put in memory by
        // Reset are saved too, while unapplied slider and checkbox edits are not.
        this.m_142416_(Button.m_253074_(Component.m_237113_(enableLabel), btn -> {
            BoatColorState.enabled = !BoatColorState.enabled;
            btn.m_93666_(Component.m_237113_(BoatColorState.enabled ? "Disable All" : "Enable All"));
            BoatColorState.save();
        }).m_252987_(bx + (bw + gap) * 2, by, bw, 20).m_253136_());

        // Cancel rereads the saved settings, undoing a Reset that was not applied.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), btn -> {
            BoatColorState.load();
            this.m_7379_();
        })
                .m_252987_(bx + (bw + gap) * 3, by, bw, 20).m_253136_());

        // Second row: base and global color toggles
        int bw2 = 150; int gap2 = 6;
        // Two 150-pixel buttons and one gap give 306 pixels, centered the same way on a row 26
        // pixels below the first.
        int totalW2 = bw2 * 2 + gap2;
        int bx2 = this.f_96543_ / 2 - totalW2 / 2;
        int by2 = by + 26;

        // Base selection button
        String baseLabel = BoatColorState.useWhiteBase ? "Base: White" : "Base: Vanilla";
        // Like Enable All, this button and the Global Color button flip their field, relabel
        // themselves and save right away.
        Button baseBtn = Button.m_253074_(Component.m_237113_(baseLabel), btn -> {
            BoatColorState.useWhiteBase = !BoatColorState.useWhiteBase;
            btn.m_93666_(Component.m_237113_(BoatColorState.useWhiteBase ? "Base: White" : "Base: Vanilla"));
            BoatColorState.save();
        }).m_252987_(bx2, by2, bw2, 20).m_253136_();
        this.m_142416_(baseBtn);

        Button globalBtn = Button.m_253074_(
                Component.m_237113_(BoatColorState.enableGlobalColor ? "Global Color: On" : "Global Color: Off"),
                btn -> {
                    BoatColorState.enableGlobalColor = !BoatColorState.enableGlobalColor;
                    btn.m_93666_(Component.m_237113_(
                            BoatColorState.enableGlobalColor ? "Global Color: On" : "Global Color: Off"));
                    BoatColorState.save();
                }).m_252987_(bx2 + bw2 + gap2, by2, bw2, 20).m_253136_();
        this.m_142416_(globalBtn);

    }

    /**
     * Builds a checkbox at x, y with the given label and starting state. The caller still adds it
     * to the screen.
     */
    private Checkbox cb(String label, int x, int y, boolean selected) {
        return Checkbox.m_306644_(Component.m_237113_(label), this.f_96547_)
                .m_307310_(x, y)
                .m_307950_(selected)
                .m_307240_();
    }

    /**
     * Slider integers go back to fractions: 128 / 255 is about 0.502 and alpha 50 / 100 is 0.5, so
     * colors saved here fall on steps of 1/255.
     */
    private void applyChanges() {
        BoatColorState.red   = redSlider.getIntValue() / 255f;
        BoatColorState.green = greenSlider.getIntValue() / 255f;
        BoatColorState.blue  = blueSlider.getIntValue() / 255f;
        BoatColorState.alpha = alphaSlider.getIntValue() / 100f;

        BoatColorState.enableOak       = chkOak.m_93840_();
        BoatColorState.enableSpruce    = chkSpruce.m_93840_();
        BoatColorState.enableBirch     = chkBirch.m_93840_();
        BoatColorState.enableJungle    = chkJungle.m_93840_();
        BoatColorState.enableAcacia    = chkAcacia.m_93840_();
        BoatColorState.enableDarkOak   = chkDarkOak.m_93840_();
        BoatColorState.enableMangrove  = chkMangrove.m_93840_();
        BoatColorState.enableCherry    = chkCherry.m_93840_();
        BoatColorState.enableBamboo    = chkBamboo.m_93840_();
        BoatColorState.enableChestBoat = chkChestBoat.m_93840_();
        BoatColorState.save();
    }

    /**
     * Uses the same color and wood-type defaults as BoatColorState, but leaves enabled,
     * useWhiteBase and enableGlobalColor as they are.
     */
    private void resetToDefault() {
        // Reset color values
        BoatColorState.red = 1.0f;
        BoatColorState.green  = 0.0f;
        BoatColorState.blue   = 1.0f;
        BoatColorState.alpha  = 0.5f;

        BoatColorState.enableBirch = true;
        BoatColorState.enableSpruce = true;
        BoatColorState.enableOak = true;
        BoatColorState.enableDarkOak = true;
        BoatColorState.enableAcacia = true;
        BoatColorState.enableJungle = true;
        BoatColorState.enableBamboo = true;
        BoatColorState.enableCherry = true;
        BoatColorState.enableMangrove = true;
        BoatColorState.enableChestBoat = true;

        // m_169413_ runs before m_7856_ re-adds every widget, so the rebuilt sliders and
        // checkboxes start from the reset values.
        this.m_169413_();
        this.m_7856_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics, mouseX, mouseY, partialTicks);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
        graphics.m_280488_(this.f_96547_, "Wood Types:", this.f_96543_ - 140, 18, 0xAAAAAA);
        int px = this.f_96543_ / 2 - 50;
        int py = this.f_96544_ / 2 - 100;

        // The preview is a 100 by 30 box centered horizontally, 100 pixels above the middle. The
        // 0xFFFFFFFF rectangle one pixel larger on each side forms its border, and the
        // checkerboard under it lets a low alpha show through.
        graphics.m_280509_(px - 1, py - 1, px + 101, py + 31, 0xFFFFFFFF);
        drawCheckerboard(graphics, px, py, 100, 30);

        int cr = redSlider.getIntValue();
        int cg = greenSlider.getIntValue();
        int cb = blueSlider.getIntValue();
        // Alpha is truncated here but rounded in ClientEvents, so 50 gives (int) 127.5 = 127 in
        // the preview and 128 on the boat.
        int ca = (int)(alphaSlider.getIntValue() / 100f * 255f);
        int argb = (ca << 24) | (cr << 16) | (cg << 8) | cb;
        graphics.m_280509_(px, py, px + 100, py + 30, argb);
        // For red 255, green 0, blue 255 and alpha 50, this reads #FF00FF  A:50%.
        String hex = String.format("#%02X%02X%02X  A:%d%%", cr, cg, cb, alphaSlider.getIntValue());
        graphics.m_280137_(this.f_96547_, hex, this.f_96543_ / 2, py + 34, 0xCCCCCC);
    }

    /**
     * Tiles 8-pixel squares whose color alternates with the parity of column index plus row index.
     * Math.min clips the last column and row, so a 100 by 30 area ends with a 4-pixel-wide column
     * and a 6-pixel-high row.
     */
    private void drawCheckerboard(GuiGraphics g, int x, int y, int w, int h) {
        int sq = 8;
        for (int col = 0; col < w; col += sq) {
            for (int row = 0; row < h; row += sq) {
                boolean light = (col / sq + row / sq) % 2 == 0;
                int color = light ? 0xFFFFFFFF : 0xFFAAAAAA;
                g.m_280509_(x + col, y + row,
                        Math.min(x + col + sq, x + w),
                        Math.min(y + row + sq, y + h),
                        color);
            }
        }
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * Slider over an integer range min..max. f_93577_ holds the position as a 0..1 fraction, and
     * getIntValue maps it back and rounds it.
     */
    static class ColorSlider extends AbstractSliderButton {
        private final String label;
        private final double min, max;

        ColorSlider(int x, int y, int w, int h, String label, double current, double min, double max) {
            super(x, y, w, h, Component.m_237119_(), 0);
            this.label = label;
            this.min = min;
            this.max = max;
            // This runs after label, min and max are set because it reads them, and it replaces
            // the 0 passed to super.
            this.m_93611_(current);
        }

        @Override
        protected void m_5695_() {
            int v = getIntValue();
            String text;

            // The format is chosen by comparing the label text, so only a slider labelled exactly
            // Alpha gets the percent sign.
            if (label.equals("Alpha")) {
                text = String.format("Alpha: %d%%", v);
            } else {
                text = label + ": " + v;
            }
            this.m_93666_(Component.m_237113_(text));
        }

        @Override
        protected void m_5697_() { /* reading getIntValue() directly */ }

        void m_93611_(double raw) {
            // Normalizes raw into 0..1, with bounds 0 and 1 passed to Mth.m_14008_. min and max
            // must differ or this divides by zero. Example: 128 on 0..255 gives about 0.502.
            this.f_93577_ = Mth.m_14008_((raw - min) / (max - min), 0, 1);
            m_5695_();
        }

        int getIntValue() {
            // Example: position 0.5 on 0..255 gives 127.5, which rounds to 128; on 0..100 it gives
            // 50.
            return (int) Math.round(min + this.f_93577_ * (max - min));
        }
    }
}
