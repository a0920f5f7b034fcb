/*
 * Keeps each boat's dye color as one packed ARGB int in the boat's persistent data under NBT_KEY.
 * ClientEvents turns a main-hand right-click on a boat with a dye into a BoatDyePacket, and the
 * server checks it, stores the value and syncs it back. onStartTracking sends the stored value to
 * each player who begins tracking a colored boat. The getters unpack single channels from that
 * int.
 */
package net.selnonia.boatcolor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = BoatColorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BoatColorHandler {
    public static final String NBT_KEY = "boatcolor_argb";
    /**
     * Client-side half of dyeing: it turns a right-click with a dye on a boat into a BoatDyePacket.
     * It is registered on both dists, so a dedicated server cancels the right-click too.
     */
    @Mod.EventBusSubscriber(modid = BoatColorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
            if (!(event.getTarget() instanceof Boat boat)) return;
            if (event.getHand() != InteractionHand.MAIN_HAND) return;
            Player player = event.getEntity();
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
            if (!(held.m_41720_() instanceof DyeItem dye)){
                return;
            }
            // A packet is built only when m_5776_ on the player's level is true, but the cancel
            // below runs in both cases.
            if (player.m_9236_().m_5776_()) {
                float[] components = dye.m_41089_().m_41068_();
                int r = Math.round(components[0] * 255f);
                int g = Math.round(components[1] * 255f);
                int b = Math.round(components[2] * 255f);
                // Alpha comes from this client's own settings, not from the dye. The server checks
                // only the low 24 bits, so any alpha passes.
                int alpha = Math.round(BoatColorState.alpha * 255f);
                // Example: a dye with components 1.0, 0.0, 1.0 and alpha 0.5 gives 255, 0, 255 and
                // round(127.5) = 128, so argb = 0x80FF00FF, which is a negative int because bit 31
                // is set.
                int argb = (alpha << 24) | (r << 16) | (g << 8) | b;

                BoatColorNetwork.CHANNEL.send(new BoatDyePacket(boat.m_19879_(), argb), PacketDistributor.SERVER.noArg());
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }
    /**
     * Players who start tracking a boat after it was dyed missed the broadcast in BoatDyePacket,
     * so the stored value is sent to them alone. Boats without the key send nothing.
     */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getTarget() instanceof Boat boat)){
            return;
        }
        if (!hasBoatColor(boat)){
            return;
        }
        BoatColorNetwork.CHANNEL.send(new BoatColorSyncPacket(boat.m_19879_(), getBoatArgb(boat)), PacketDistributor.PLAYER.with((ServerPlayer) event.getEntity()));
    }
    public static boolean hasBoatColor(Boat boat) {
        return boat.getPersistentData().m_128441_(NBT_KEY);
    }
    /**
     * This cannot tell an unset boat from a stored value, so check hasBoatColor first, as
     * onStartTracking does.
     */
    public static int getBoatArgb(Boat boat) {
        return boat.getPersistentData().m_128451_(NBT_KEY);
    }
    public static int getBoatR(Boat boat) {
        return (getBoatArgb(boat) >> 16) & 0xFF;
    }
    public static int getBoatG(Boat boat) {
        return (getBoatArgb(boat) >> 8) & 0xFF;
    }
    public static int getBoatB(Boat boat) {
        return getBoatArgb(boat) & 0xFF;
    }
    /**
     * The mask is needed because >> keeps the sign: 0x80FF00FF >> 24 is 0xFFFFFF80, and & 0xFF
     * turns it into 128.
     */
    public static int getBoatA(Boat boat) {
        return (getBoatArgb(boat) >> 24) & 0xFF;
    }
}
