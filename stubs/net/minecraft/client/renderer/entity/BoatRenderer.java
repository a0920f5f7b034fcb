// Stand-in for Minecraft's BoatRenderer: draws white hull quads (V below 59/128) and, on a chest boat, chest quads (V at or above it).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer {
    private final boolean chest;
    private final ListModel<Boat> model = new ListModel<>();

    public BoatRenderer(EntityRendererProvider.Context context, boolean chest) {
        this.chest = chest;
    }

    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        String folder = chest ? "chest_boat/" : "boat/";
        return Pair.of(new ResourceLocation("minecraft",
                "textures/entity/" + folder + boat.m_28554_().m_38429_() + ".png"), model);
    }

    public void m_7392_(Boat boat, float yaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource bufferSource, int light) {
        VertexConsumer buffer = bufferSource.m_6299_(new RenderType(getModelWithLocation(boat).getFirst()));
        quad(buffer, 0f, light);
        quad(buffer, 0.2f, light);
        if (chest) {
            quad(buffer, 0.5f, light);
            quad(buffer, 0.7f, light);
        }
    }

    /** Four vertices from V = top to top + 0.2, each sent as the host's models send them. */
    private static void quad(VertexConsumer buffer, float top, int light) {
        for (int corner = 0; corner < 4; corner++) {
            buffer.m_5483_(corner & 1, 0, corner >> 1).m_6122_(255, 255, 255, 255)
                    .m_7421_((corner & 1) * 0.5f, top + (corner >> 1) * 0.2f)
                    .m_7122_(0, 10).m_7120_(light & 0xFFFF, light >> 16).m_5601_(0, 1, 0).m_5752_();
        }
    }
}
