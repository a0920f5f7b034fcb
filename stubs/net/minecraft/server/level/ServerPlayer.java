// Stand-in for Minecraft's ServerPlayer: the user's player on the integrated server.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, int id) {
        super(level, id);
    }

    /** Forge's reach check: the entity stands within that distance of the player. */
    public boolean canReach(Entity entity, double distance) {
        double dx = entity.x - x, dy = entity.y - y, dz = entity.z - z;
        return dx * dx + dy * dy + dz * dz <= distance * distance;
    }
}
