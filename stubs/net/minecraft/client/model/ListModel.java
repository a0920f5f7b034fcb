// Stand-in for Minecraft's ListModel: the boat's model; no member called.
package net.minecraft.client.model;

public class ListModel<E> {
}
