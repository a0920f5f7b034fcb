/*
 * Replaces the renderers of two entity types with ColoredBoatRenderer, passing false for f_20552_
 * and true for f_217016_, so only the latter uses the chest folder and the chest-boat settings.
 */
package net.selnonia.boatcolor;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "boatcolor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RendererRegistration {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityType.f_20552_, ctx -> new ColoredBoatRenderer(ctx, false));
        event.registerEntityRenderer(EntityType.f_217016_, ctx -> new ColoredBoatRenderer(ctx, true));
    }
}
