// Stand-in for Minecraft's Entity: an id in a level, a position and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final int id;
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;

    public Entity(Level level, int id) {
        this.level = level;
        this.id = id;
    }

    public int m_19879_() { return id; }

    public Level m_9236_() { return level; }

    public CompoundTag getPersistentData() { return persistentData; }
}
