/*
 * Builds the mod's single channel and registers two messages on it, the client-to-server dye
 * request and the server-to-client color sync, both handled on the main thread.
 */
package net.selnonia.boatcolor;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class BoatColorNetwork {
    /**
     * Stays null until register runs from BoatColorMod's constructor, and every send in the mod
     * goes through it.
     */
    public static SimpleChannel CHANNEL;

    public static void register() {
        CHANNEL = ChannelBuilder
                .named(new ResourceLocation("boatcolor", "main"))
                .simpleChannel();

        // Each message's encoder and decoder must agree on field order, entity id first and then
        // argb.
        CHANNEL.messageBuilder(BoatDyePacket.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(BoatDyePacket::encode)
                .decoder(BoatDyePacket::decode)
                .consumerMainThread(BoatDyePacket::handle)
                .add();

        CHANNEL.messageBuilder(BoatColorSyncPacket.class, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(BoatColorSyncPacket::encode)
                .decoder(BoatColorSyncPacket::decode)
                .consumerMainThread(BoatColorSyncPacket::handle)
                .add();
    }
}
