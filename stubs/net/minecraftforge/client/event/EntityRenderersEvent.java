// Stand-in for Forge's EntityRenderersEvent: the client creates each registered renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public void registerEntityRenderer(EntityType type, EntityRendererProvider provider) {
            // Creates the renderer at once; Minecraft stores the provider and creates renderers
            // later.
            Minecraft.m_91087_().renderers.put(type, provider.create(new EntityRendererProvider.Context()));
        }
    }
}
