// Stand-in for Minecraft's EntityRendererProvider: creates a renderer; boats are the only entities rendered here.
package net.minecraft.client.renderer.entity;

@FunctionalInterface
public interface EntityRendererProvider {
    BoatRenderer create(Context context);

    class Context {
    }
}
