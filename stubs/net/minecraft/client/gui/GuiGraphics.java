// Stand-in for Minecraft's GuiGraphics: paints onto a BufferedImage and keeps the strings it drew.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<>();
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
    }

    /**
     * Swapped corners draw nothing here, whereas Minecraft's fill swaps them first.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int rgb) {
        m_280137_(font, text.getString(), centreX, y, rgb);
    }

    public void m_280137_(Font font, String text, int centreX, int y, int rgb) {
        m_280488_(font, text, centreX - font.width(text) / 2, y, rgb);
    }

    /**
     * § codes are drawn as literal text here, unlike Minecraft's Font, which applies them.
     */
    public int m_280488_(Font font, String text, int x, int y, int rgb) {
        strings.add(text);
        graphics.setColor(new Color(rgb));
        graphics.setFont(font.awt);
        graphics.drawString(text, x, y + 8);
        return x + font.width(text);
    }
}
