// Stand-in for Minecraft's Mth: the clamp the mod calls.
package net.minecraft.util;

public class Mth {
    public static double m_14008_(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
