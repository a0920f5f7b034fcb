// Stand-in for Minecraft's client: one client and its integrated server in one JVM, as single-player runs.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    /** The window's size in GUI pixels. */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static Minecraft instance = new Minecraft();

    public Level f_91073_;
    public LocalPlayer f_91074_;
    public Level serverLevel;
    public ServerPlayer serverPlayer;
    public Screen screen;
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<EntityType, BoatRenderer> renderers = new HashMap<>();
    private int nextId;

    public static Minecraft m_91087_() { return instance; }

    /** A new client with no world loaded, as the loader starts it. */
    public static void restart() { instance = new Minecraft(); }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** Opens a single-player world: a server level, a client level and the user's player in each. */
    public void openWorld() {
        serverLevel = new Level(false);
        f_91073_ = new Level(true);
        int id = nextId++;
        serverPlayer = serverLevel.add(new ServerPlayer(serverLevel, id));
        f_91074_ = f_91073_.add(new LocalPlayer(f_91073_, id));
    }

    /** Puts a boat at (x, 0, 0) into both levels under one id and returns the server's. */
    public Boat spawnBoat(Boat.Type variant, boolean chest, double x) {
        int id = nextId++;
        EntityType type = chest ? EntityType.f_217016_ : EntityType.f_20552_;
        for (Level level : List.of(f_91073_, serverLevel)) {
            level.add(new Boat(type, level, id, variant)).x = x;
        }
        return (Boat) serverLevel.m_6815_(id);
    }

    /** Both players hold the same stack, which stands in for the synced inventory. */
    public void hold(InteractionHand hand, ItemStack stack) {
        serverPlayer.hands[hand.ordinal()] = f_91074_.hands[hand.ordinal()] = stack;
    }

    /** Counts a click on each mapping of the key, then posts InputEvent.Key on the Forge bus. */
    public void pressKey(int key) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.key == key) mapping.clicks++;
        }
        ModLoader.FORGE_BUS.post(new InputEvent.Key());
    }

    public void click(double x, double y) {
        if (screen != null) screen.mouseClicked(x, y);
    }

    public GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics;
    }

    /** Renders a client boat with its registered renderer; returns each texture's buffer. */
    public Map<ResourceLocation, BufferBuilder> renderBoat(Boat boat) {
        Map<ResourceLocation, BufferBuilder> buffers = new LinkedHashMap<>();
        renderers.get(boat.type).m_7392_(boat, 0, 0, new PoseStack(),
                renderType -> buffers.computeIfAbsent(renderType.texture, texture -> new BufferBuilder()), 0xF000F0);
        return buffers;
    }
}
