/*
 * Lets boats be drawn with a colour tint. getModelWithLocation and m_7392_ test the same
 * condition: tinting enabled, the variant and chest setting allowed by shouldTint, and either a
 * dye on this boat or the global colour turned on. When it holds, the first swaps in a texture
 * from the boatcolor namespace if useWhiteBase is set, and the second wraps the buffer source so
 * vertex colours are multiplied by the chosen RGBA. Settings are read from static BoatColorState
 * fields on every call.
 */
package net.selnonia.boatcolor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

import org.jetbrains.annotations.NotNull;

public class ColoredBoatRenderer extends BoatRenderer {
    /**
     * Set once in the constructor; it picks the chest_boat texture folder, lets shouldTint honour
     * enableChestBoat, and tells TintedVertexConsumer to leave chest vertices untinted.
     */
    private final boolean isChestBoat;

    public ColoredBoatRenderer(EntityRendererProvider.Context context, boolean hasChest) {
        super(context, hasChest);
        this.isChestBoat = hasChest;
    }

    @Override
    public @NotNull Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        // The model from super is always reused; only the texture location may change.
        Pair<ResourceLocation, ListModel<Boat>> original = super.getModelWithLocation(boat);

        boolean hasDyedColor = BoatColorHandler.hasBoatColor(boat);

        // Only swap in the white base texture when the white base is enabled AND this specific boat
        // will actually be tinted, under the same conditions as m_7392_. Otherwise (e.g. tinting
        // off, or chest boat without enableChestBoat) return original so the correct model/texture
        // is used.
        boolean shouldUseWhite = BoatColorState.useWhiteBase && BoatColorState.enabled
                && shouldTint(boat)
                && (hasDyedColor || BoatColorState.enableGlobalColor);

        if (!shouldUseWhite) {
            return original;
        }

        // For a variant whose name string is oak, the chest renderer builds
        // boatcolor:textures/entity/chest_boat/oak.png.
        String variantName = boat.m_28554_().m_38429_();
        String folder = isChestBoat ? "chest_boat" : "boat";
        ResourceLocation whiteTex = new ResourceLocation("boatcolor",
                "textures/entity/" + folder + "/" + variantName + ".png");

        return Pair.of(whiteTex, original.getSecond());
    }

    @Override
    public void m_7392_(Boat entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {

        boolean hasDyedColor = BoatColorHandler.hasBoatColor(entity);

        // A dye on this boat takes precedence over the global colour, which applies only when
        // enableGlobalColor is set.
        if (BoatColorState.enabled && shouldTint(entity) && (hasDyedColor || BoatColorState.enableGlobalColor)) {
            int r, g, b, a;
            if (hasDyedColor) {
                r = BoatColorHandler.getBoatR(entity);
                g = BoatColorHandler.getBoatG(entity);
                b = BoatColorHandler.getBoatB(entity);
                a = BoatColorHandler.getBoatA(entity);
            } else {
                // Global channels are floats scaled to 0–255; for example, red 0.5 becomes
                // Math.round(127.5) = 128.
                r = Math.round(BoatColorState.red * 255);
                g = Math.round(BoatColorState.green * 255);
                b = Math.round(BoatColorState.blue * 255);
                a = Math.round(BoatColorState.alpha * 255);
            }

            // Each render type the parent renderer asks for gets a wrapped consumer, so every part
            // drawn through this source is tinted.
            MultiBufferSource tintedSource = renderType -> new TintedVertexConsumer(
                    bufferSource.m_6299_(renderType), r, g, b, a, isChestBoat
            );

            super.m_7392_(entity, entityYaw, partialTick, poseStack, tintedSource, packedLight);
        } else {
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }
    }

    private boolean shouldTint(Boat entity) {
        // The chest check comes first, so a disabled chest boat is never tinted, whatever its
        // variant flag says.
        if (isChestBoat && !BoatColorState.enableChestBoat) return false;

        return switch (entity.m_28554_()) {
            case OAK -> BoatColorState.enableOak;
            case SPRUCE -> BoatColorState.enableSpruce;
            case BIRCH -> BoatColorState.enableBirch;
            case JUNGLE -> BoatColorState.enableJungle;
            case ACACIA -> BoatColorState.enableAcacia;
            case DARK_OAK -> BoatColorState.enableDarkOak;
            case MANGROVE -> BoatColorState.enableMangrove;
            case CHERRY -> BoatColorState.enableCherry;
            case BAMBOO -> BoatColorState.enableBamboo;
        };
    }
}
