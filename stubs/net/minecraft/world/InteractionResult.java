// Stand-in for Minecraft's InteractionResult: the one result the mod gives.
package net.minecraft.world;

public enum InteractionResult { SUCCESS }
