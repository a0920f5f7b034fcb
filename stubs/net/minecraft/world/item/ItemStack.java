// Stand-in for Minecraft's ItemStack: an item and a count; an empty stack holds no item of its own.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(), 0);
    private final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return count > 0 ? item : EMPTY.item; }

    public void m_41774_(int amount) { count -= amount; }
}
