// Stand-in for Minecraft's Boat (and chest boat, by its type): a wood variant.
package net.minecraft.world.entity.vehicle;

import java.util.Locale;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    public final EntityType type;
    /**
     * Fixed at construction; Minecraft's keeps it in synced entity data, settable later.
     */
    private final Type variant;

    public Boat(EntityType type, Level level, int id, Type variant) {
        super(level, id);
        this.type = type;
        this.variant = variant;
    }

    public Type m_28554_() { return variant; }

    public enum Type {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, CHERRY, DARK_OAK, MANGROVE, BAMBOO;

        public String m_38429_() { return name().toLowerCase(Locale.ROOT); }
    }
}
