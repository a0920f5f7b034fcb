// Stand-in for Minecraft's Screen: holds its widgets, hands them clicks and draws them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    /**
     * One list here serves both drawing and clicks; Minecraft keeps renderables and children in
     * separate lists.
     */
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component f_96539_;
    protected int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.font;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169413_() {
        widgets.clear();
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /** The first widget under the point takes the click. */
    public void mouseClicked(double mouseX, double mouseY) {
        for (AbstractWidget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                // Calls onClick directly and skips the click sound that Minecraft's widgets play
                // when clicked.
                widget.onClick(mouseX, mouseY);
                return;
            }
        }
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : widgets) widget.render(graphics, f_96547_);
    }

    public void m_280273_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xFF202020);
    }

    public boolean m_7043_() {
        return true;
    }
}
