// Stand-in for Forge's SimpleChannel: carries each message as bytes to the consumer on the other side.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    public final Map<Class<?>, MessageBuilder<?>> messages = new LinkedHashMap<>();
    /** Every message delivered, as its consumer received it. */
    public final List<Object> delivered = new ArrayList<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, direction);
    }

    /** A message goes only the way it was registered; the server sees the client's player as sender. */
    public void send(Object message, PacketDistributor.PacketTarget target) {
        MessageBuilder<?> builder = messages.get(message.getClass());
        if (builder == null || builder.direction != target.direction()) {
            throw new IllegalStateException("refused: " + message.getClass().getName() + " " + target.direction());
        }
        // Delivers at once on the calling thread, with no connection in between; Forge sends over
        // the network and runs consumerMainThread consumers later on the receiving side's main
        // thread.
        builder.deliver(message);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.messages.put(type, this);
        }

        private void deliver(Object message) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            // Reads the message back from the same in-memory buffer it was written to, so the
            // decoder must consume exactly what the encoder wrote.
            M received = decoder.apply(buf);
            channel.delivered.add(received);
            boolean toServer = direction == NetworkDirection.PLAY_TO_SERVER;
            consumer.accept(received, new CustomPayloadEvent.Context(toServer ? Minecraft.m_91087_().serverPlayer : null));
        }
    }
}
