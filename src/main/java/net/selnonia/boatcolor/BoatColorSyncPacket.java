/*
 * Server-to-client message carrying a boat's entity id and packed ARGB. The client handler writes
 * the value into its own copy of the boat under NBT_KEY, so the BoatColorHandler getters can read
 * it there.
 */
package net.selnonia.boatcolor;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class BoatColorSyncPacket {

    private final int entityId;
    private final int argb;

    public BoatColorSyncPacket(int entityId, int argb) {
        this.entityId = entityId;
        this.argb     = argb;
    }
    public static void encode(BoatColorSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.entityId);
        buf.writeInt(packet.argb);
    }
    public static BoatColorSyncPacket decode(FriendlyByteBuf buf) {
        return new BoatColorSyncPacket(buf.readInt(), buf.readInt());
    }
    public static void handle(BoatColorSyncPacket packet, CustomPayloadEvent.Context ctx) {
        // Looks the id up through the client instance, and drops the message when the id is not a
        // loaded boat.
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(packet.entityId);
        if (!(entity instanceof Boat boat)) return;
        boat.getPersistentData().m_128405_(BoatColorHandler.NBT_KEY, packet.argb);
    }
}
