// Stand-in for Minecraft's Checkbox: a 20 px box and its label; a click flips it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private boolean selected;

    Checkbox(int x, int y, int width, Component message, boolean selected) {
        super(x, y, width, 20, message);
        this.selected = selected;
    }

    public static Builder m_306644_(Component message, Font font) {
        return new Builder(message, font);
    }

    public boolean m_93840_() {
        return selected;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        selected = !selected;
    }

    @Override
    public void render(GuiGraphics graphics, Font font) {
        // Plain rectangles here, unlike Minecraft's Checkbox, which draws its box from textures.
        graphics.m_280509_(x, y, x + 20, y + 20, 0xFF606060);
        if (selected) graphics.m_280509_(x + 5, y + 5, x + 15, y + 15, 0xFFFFFFFF);
        graphics.m_280488_(font, message.getString(), x + 24, y + 6, 0xFFFFFF);
    }

    public static class Builder {
        private final Component message;
        private final Font font;
        private int x, y;
        private boolean selected;

        Builder(Component message, Font font) {
            this.message = message;
            this.font = font;
        }

        public Builder m_307310_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_307950_(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Checkbox m_307240_() {
            return new Checkbox(x, y, 24 + font.width(message.getString()), message, selected);
        }
    }
}
