// Stand-in for Minecraft's EntityType: the two boat types.
package net.minecraft.world.entity;

public class EntityType {
    public static final EntityType f_20552_ = new EntityType();
    public static final EntityType f_217016_ = new EntityType();
}
