// Stand-in for Minecraft's Font: a fixed 6 px per character, drawn with an AWT font.
package net.minecraft.client.gui;

public class Font {
    final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public int width(String text) {
        return text.length() * 6;
    }
}
