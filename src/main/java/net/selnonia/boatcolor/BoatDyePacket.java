/*
 * Client-to-server dye request. The handler accepts it only from a player sender, for a boat
 * within reach 3, while the stack from m_21205_ is a dye whose RGB equals the packet's low 24
 * bits. It then stores the argb, uses up one dye unless m_7500_ is true, and sends the value to
 * every player tracking the boat.
 */
package net.selnonia.boatcolor;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.PacketDistributor;

public class BoatDyePacket {

    private final int entityId;
    private final int argb;

    public BoatDyePacket(int entityId, int argb) {
        this.entityId = entityId;
        this.argb     = argb;
    }
    public static void encode(BoatDyePacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.entityId);
        buf.writeInt(packet.argb);
    }
    public static BoatDyePacket decode(FriendlyByteBuf buf) {
        return new BoatDyePacket(buf.readInt(), buf.readInt());
    }
    public static void handle(BoatDyePacket packet, CustomPayloadEvent.Context ctx) {
        ServerPlayer sender = ctx.getSender();
        if (sender == null) return;
        Entity entity = sender.m_9236_().m_6815_(packet.entityId);
        if (!(entity instanceof Boat boat)) return;
        if (!sender.canReach(boat, 3)) return;

        ItemStack held = sender.m_21205_();
        if (!(held.m_41720_() instanceof DyeItem dye)) return;
        // Only RGB is checked, so a dye giving 0xFF00FF accepts 0x80FF00FF or any other alpha.
        if ((packet.argb & 0xFFFFFF) != dyeRgb(dye)) return;

        boat.getPersistentData().m_128405_(BoatColorHandler.NBT_KEY, packet.argb);
        if (!sender.m_7500_()) {
            held.m_41774_(1);
        }
        BoatColorSyncPacket sync = new BoatColorSyncPacket(packet.entityId, packet.argb);
        // Players who start tracking the boat later get the value from
        // BoatColorHandler.onStartTracking instead.
        BoatColorNetwork.CHANNEL.send(sync, PacketDistributor.TRACKING_ENTITY.with(boat));
    }

    /**
     * This must compute exactly as ClientEvents does, or the check in handle rejects every
     * request.
     */
    private static int dyeRgb(DyeItem dye) {
        float[] components = dye.m_41089_().m_41068_();
        int r = Math.round(components[0] * 255f);
        int g = Math.round(components[1] * 255f);
        int b = Math.round(components[2] * 255f);
        return (r << 16) | (g << 8) | b;
    }
}
