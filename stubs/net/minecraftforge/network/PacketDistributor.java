// Stand-in for Forge's PacketDistributor: SERVER goes to the server; PLAYER and TRACKING_ENTITY to the one client.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER);
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    public PacketTarget noArg() { return new PacketTarget(direction); }

    /**
     * Ignores the target; Forge sends to that player or to the players tracking that entity.
     */
    public PacketTarget with(T target) { return new PacketTarget(direction); }

    public record PacketTarget(NetworkDirection direction) {
    }
}
