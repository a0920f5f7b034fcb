/*
 * Registers two client key mappings, B to open BoatColorScreen and N to toggle tinting, and reacts
 * to their presses. Registration listens on the mod bus, while the nested ForgeEvents class
 * listens for key input on the Forge bus. Toggling flips BoatColorState.enabled, calls save(), and
 * shows a status message to the player.
 */
package net.selnonia.boatcolor;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "boatcolor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyInputHandler {
    public static final KeyMapping OPEN_SETTINGS_KEY = new KeyMapping(
            "key.boatcolor.open_settings", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_B, "key.categories.boatcolor");

    public static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.boatcolor.toggle", InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_N, "key.categories.boatcolor");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_SETTINGS_KEY);
        event.register(TOGGLE_KEY);
    }

    @Mod.EventBusSubscriber(modid = "boatcolor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            Minecraft mc = Minecraft.m_91087_();

            // Both keys are checked on each key event independently, so one event can handle both.
            if (OPEN_SETTINGS_KEY.m_90859_()) {
                mc.m_91152_(new BoatColorScreen());
            }
            if (TOGGLE_KEY.m_90859_()) {
                BoatColorState.enabled = !BoatColorState.enabled;
                // save() is called right after the flip so the stored state follows every toggle.
                BoatColorState.save();
                // §a and §c are Minecraft formatting codes that colour the text green or red.
                String status = BoatColorState.enabled ? "§aEnabled" : "§cDisabled";
                // The message is sent only when the player object f_91074_ exists; the toggle
                // itself still happens without it.
                if (mc.f_91074_ != null) {
                    mc.f_91074_.m_5661_(Component.m_237113_("Boat Color: " + status), true);
                }
            }
        }
    }
}
