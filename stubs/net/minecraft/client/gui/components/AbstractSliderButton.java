// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from its x position.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Minecraft measures from x + 4 over width − 8 and applies only a changed value, while
        // this stub uses the full width and always applies.
        f_93577_ = Mth.m_14008_((mouseX - x) / width, 0, 1);
        m_5695_();
        m_5697_();
    }

    @Override
    public void render(GuiGraphics graphics, Font font) {
        super.render(graphics, font);
        int handle = x + (int) (f_93577_ * (width - 8));
        graphics.m_280509_(handle, y, handle + 8, y + height, 0xFFC0C0C0);
    }
}
