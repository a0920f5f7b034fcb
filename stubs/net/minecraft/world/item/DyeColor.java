// Stand-in for Minecraft's DyeColor: the dyes the example and tests use, at their texture colours.
package net.minecraft.world.item;

public enum DyeColor {
    RED(0xB02E26), BLUE(0x3C44AA);

    private final float[] textureDiffuseColors;

    DyeColor(int rgb) {
        textureDiffuseColors = new float[] {(rgb >> 16 & 0xFF) / 255f, (rgb >> 8 & 0xFF) / 255f, (rgb & 0xFF) / 255f};
    }

    public float[] m_41068_() { return textureDiffuseColors; }
}
