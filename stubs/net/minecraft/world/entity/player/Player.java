// Stand-in for Minecraft's Player: held items and the creative flag.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    /** Indexed by InteractionHand.ordinal(). */
    public final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    /**
     * A plain settable flag, unlike Minecraft's, which reads the player's abilities.
     */
    public boolean creative;

    public Player(Level level, int id) {
        super(level, id);
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public boolean m_7500_() { return creative; }

    public void m_5661_(Component message, boolean actionBar) {
    }
}
