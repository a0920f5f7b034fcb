/*
 * Tests loading the mod and the properties file behind BoatColorState. Loading reads the file and
 * registers the two packets, two key mappings with translated names, and the coloured renderer for
 * both boat types. The round-trip and fallback tests drive every public static field of
 * BoatColorState through reflection, so a new float or boolean field is covered once its default
 * is listed in defaultOf.
 */
package net.selnonia.boatcolor;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest {
    private static final List<Field> FIELDS = List.of(BoatColorState.class.getFields());

    @BeforeEach
    void noSettingsFile() throws Exception {
        // Each test starts with no settings file, so a load with no file present sees the
        // defaults.
        Files.deleteIfExists(Host.FILE);
    }

    @Test
    void loadingReadsTheSettingsAndRegistersPacketsKeysAndRenderers() throws Exception {
        // The file sets only red and enabled, and the other keys fall back.
        Files.writeString(Host.FILE, "red=0.25\nenabled=false\n");
        ModLoader.load(Dist.CLIENT);
        assertEquals(0.25f, BoatColorState.red);
        assertFalse(BoatColorState.enabled);
        assertEquals(List.of(BoatDyePacket.class, BoatColorSyncPacket.class),
                List.copyOf(BoatColorNetwork.CHANNEL.messages.keySet()));

        Minecraft mc = Minecraft.m_91087_();
        // Every key name and category must appear quoted in the English lang file.
        String lang = new String(getClass().getResourceAsStream("/assets/boatcolor/lang/en_us.json").readAllBytes(),
                StandardCharsets.UTF_8);
        Map<Integer, String> keys = new HashMap<>();
        for (KeyMapping mapping : mc.keyMappings) {
            keys.put(mapping.key, mapping.name);
            assertTrue(lang.contains('"' + mapping.name + '"') && lang.contains('"' + mapping.category + '"'));
        }
        // A key bound twice would collapse into one map entry and fail this check.
        assertEquals(Map.of(GLFW.GLFW_KEY_B, "key.boatcolor.open_settings", GLFW.GLFW_KEY_N, "key.boatcolor.toggle"), keys);
        // f_20552_ is the plain boat type and f_217016_ the chest boat type, matching what
        // spawnBoat uses.
        assertInstanceOf(ColoredBoatRenderer.class, mc.renderers.get(EntityType.f_20552_));
        assertInstanceOf(ColoredBoatRenderer.class, mc.renderers.get(EntityType.f_217016_));
    }

    @Test
    void saveThenLoadGivesBackEveryField() throws Exception {
        set(0);
        BoatColorState.save();
        set(1);
        BoatColorState.load();
        for (int i = 0; i < FIELDS.size(); i++) assertEquals(value(FIELDS.get(i), i), FIELDS.get(i).get(null));
    }

    @Test
    void aMissingFileOrKeyGivesTheDefaults() throws Exception {
        // Scrambling first means that a field load fails to reset keeps a value other than its
        // default, and the test catches it.
        scramble();
        BoatColorState.load();
        assertDefaults("");
        Files.writeString(Host.FILE, "green=0.5\n");
        scramble();
        BoatColorState.load();
        assertEquals(0.5f, BoatColorState.green);
        assertDefaults("green");
    }

    @Test
    void aNonNumericColourResetsEveryField() throws Exception {
        // One value that cannot be parsed resets every field, red and enabled included, even
        // though they parsed.
        Files.writeString(Host.FILE, "red=0.25\ngreen=lime\nenabled=false\n");
        scramble();
        BoatColorState.load();
        assertDefaults("");
    }

    /** Gives every field a value that differs from its neighbour's, shifted by offset. */
    private static void set(int offset) throws Exception {
        for (int i = 0; i < FIELDS.size(); i++) FIELDS.get(i).set(null, value(FIELDS.get(i), i + offset));
    }

    private static Object value(Field field, int i) {
        // Floats get i / 20, so index 3 gives 0.15f, and booleans alternate with the parity of i.
        return field.getType() == float.class ? (Object) (i / 20f) : (Object) (i % 2 == 0);
    }

    /** Gives every field a value other than its default. */
    private static void scramble() throws Exception {
        // 0.3f differs from every float default (1, 0 and 0.5).
        for (Field field : FIELDS) field.set(null, field.getType() == float.class ? (Object) 0.3f : (Object) !(boolean) defaultOf(field));
    }

    private static Object defaultOf(Field field) {
        // A new field whose default is not true has to be added here.
        return switch (field.getName()) {
            case "red", "blue" -> 1f;
            case "green" -> 0f;
            case "alpha" -> 0.5f;
            case "useWhiteBase" -> false;
            default -> true;
        };
    }

    private static void assertDefaults(String except) throws Exception {
        for (Field field : FIELDS) {
            if (!field.getName().equals(except)) assertEquals(defaultOf(field), field.get(null), field.getName());
        }
    }
}
