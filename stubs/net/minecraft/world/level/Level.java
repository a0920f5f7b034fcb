// Stand-in for Minecraft's Level: its entities by id, on the server or the client side.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class Level {
    private final boolean clientSide;
    private final Map<Integer, Entity> entities = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public <T extends Entity> T add(T entity) {
        entities.put(entity.m_19879_(), entity);
        return entity;
    }

    public Entity m_6815_(int id) { return entities.get(id); }

    public boolean m_5776_() { return clientSide; }
}
