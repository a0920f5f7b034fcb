/*
 * Tests the coloured boat renderer through the client's renderBoat: which RGBA reaches the
 * vertices for dyed, undyed and switched-off boats, whether a chest boat's chest stays white, and
 * which texture is bound. Each test starts a fresh client and world, and it renders the client
 * copies of boats spawned at x = 0.
 */
package net.selnonia.boatcolor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * This is white at full alpha, in the 0–255 units the buffer records.
     */
    private static final float[] WHITE = {255, 255, 255, 255};
    private Minecraft mc;

    @BeforeEach
    void world() throws Exception {
        mc = Host.start();
        mc.openWorld();
    }

    @Test
    void aDyedBoatTakesItsOwnColourAndAnUndyedOneTheGlobalColour() {
        Boat dyed = spawn(Boat.Type.OAK, false);
        // 0x80FF4000 renders as 255, 64, 0 at alpha 128, and the stored colour wins over the
        // global one.
        dyed.getPersistentData().m_128405_(BoatColorHandler.NBT_KEY, 0x80FF4000);
        Boat plain = spawn(Boat.Type.OAK, false);
        // Global floats are scaled by 255: 0.2 gives 51, 0.5 gives 127.5, which the assert expects
        // as 128, 0.6 gives 153 and 0.8 gives 204.
        BoatColorState.red = 0.2f;
        BoatColorState.green = 0.5f;
        BoatColorState.blue = 0.6f;
        BoatColorState.alpha = 0.8f;
        assertEquals(List.of(List.of(255f, 64f, 0f, 128f)), colours(dyed));
        assertEquals(List.of(List.of(51f, 128f, 153f, 204f)), colours(plain));
        assertEquals("minecraft:textures/entity/boat/oak.png", texture(plain));
    }

    @Test
    void nothingIsTintedWhenItsFlagIsOff() {
        Boat oak = spawn(Boat.Type.OAK, false);
        Boat chest = spawn(Boat.Type.BIRCH, true);
        // Each flag alone removes the tint: enabled for everything, enableOak for oak,
        // enableChestBoat for chest boats, and enableGlobalColor for the undyed spruce boat.
        BoatColorState.enabled = false;
        assertUntinted(oak);
        BoatColorState.enabled = true;
        BoatColorState.enableOak = false;
        assertUntinted(oak);
        BoatColorState.enableChestBoat = false;
        assertUntinted(chest);
        BoatColorState.enableGlobalColor = false;
        assertUntinted(spawn(Boat.Type.SPRUCE, false));
    }

    @Test
    void aChestBoatsChestKeepsItsColour() {
        // The undyed acacia chest boat takes the default global colour: red 1, green 0, blue 1 and
        // alpha 0.5 give 255, 0, 255, 128.
        List<float[]> vertices = render(spawn(Boat.Type.ACACIA, true)).values().iterator().next().vertices;
        // Index 5 is V, and vertices at or past 59/128 must stay white, so the test needs vertices
        // on both sides of that line.
        assertTrue(vertices.get(0)[5] < 59 / 128f && vertices.get(vertices.size() - 1)[5] >= 59 / 128f);
        for (float[] vertex : vertices) {
            float[] expected = vertex[5] < 59 / 128f ? new float[] {255, 0, 255, 128} : WHITE;
            assertArrayEquals(expected, Arrays.copyOf(vertex, 4), "V " + vertex[5]);
        }
    }

    @Test
    void theWhiteBaseIsDrawnForTintedBoatsOnly() {
        BoatColorState.useWhiteBase = true;
        for (Boat.Type type : Boat.Type.values()) {
            for (String folder : List.of("boat", "chest_boat")) {
                String path = "textures/entity/" + folder + "/" + type.m_38429_() + ".png";
                assertEquals("boatcolor:" + path, texture(spawn(type, folder.equals("chest_boat"))));
                assertNotNull(getClass().getResource("/assets/boatcolor/" + path), path);
            }
        }
        // Turning one wood off also brings back its vanilla texture, because the white base is
        // used only for tinted boats.
        BoatColorState.enableMangrove = false;
        assertEquals("minecraft:textures/entity/chest_boat/mangrove.png", texture(spawn(Boat.Type.MANGROVE, true)));
        BoatColorState.enabled = false;
        assertEquals("minecraft:textures/entity/boat/oak.png", texture(spawn(Boat.Type.OAK, false)));
    }

    /** The client's copy of a new boat. */
    private Boat spawn(Boat.Type type, boolean chest) {
        return (Boat) mc.f_91073_.m_6815_(mc.spawnBoat(type, chest, 0).m_19879_());
    }

    private Map<ResourceLocation, BufferBuilder> render(Boat boat) {
        Map<ResourceLocation, BufferBuilder> buffers = mc.renderBoat(boat);
        // Each boat is expected to bind exactly one texture.
        assertEquals(1, buffers.size());
        return buffers;
    }

    private String texture(Boat boat) {
        return render(boat).keySet().iterator().next().toString();
    }

    /** The distinct RGBA colours that reached the buffer. */
    private List<List<Float>> colours(Boat boat) {
        // distinct folds the vertices into their colours, so a one-element list means the whole
        // boat is a single colour.
        return render(boat).values().iterator().next().vertices.stream()
                .map(v -> List.of(v[0], v[1], v[2], v[3])).distinct().toList();
    }

    private void assertUntinted(Boat boat) {
        assertEquals(List.of(List.of(WHITE[0], WHITE[1], WHITE[2], WHITE[3])), colours(boat));
    }
}
