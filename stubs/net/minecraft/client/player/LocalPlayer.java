// Stand-in for Minecraft's LocalPlayer: keeps the last message shown to the user.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public Component lastMessage;

    public LocalPlayer(Level level, int id) {
        super(level, id);
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
    }
}
