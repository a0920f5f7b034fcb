// Stand-in for Forge's CustomPayloadEvent: the context a message arrives with.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent the message; null for a message to a client. */
        public ServerPlayer getSender() { return sender; }
    }
}
