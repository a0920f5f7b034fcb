// Stand-in for Minecraft's RenderType: what a buffer draws with, here only its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    public final ResourceLocation texture;

    public RenderType(ResourceLocation texture) {
        this.texture = texture;
    }
}
