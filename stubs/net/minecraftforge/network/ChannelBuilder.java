// Stand-in for Forge's ChannelBuilder: with one client and one server, a channel needs no name on the wire.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }

    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
