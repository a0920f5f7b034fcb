// Stand-in for Minecraft's BufferBuilder: keeps each finished vertex as {r, g, b, a, u, v}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private float[] current = new float[6];

    @Override public VertexConsumer m_5483_(double x, double y, double z) { return this; }
    @Override public VertexConsumer m_6122_(int r, int g, int b, int a) {
        current[0] = r; current[1] = g; current[2] = b; current[3] = a;
        return this;
    }
    @Override public VertexConsumer m_7421_(float u, float v) { current[4] = u; current[5] = v; return this; }
    @Override public VertexConsumer m_7122_(int u, int v) { return this; }
    @Override public VertexConsumer m_7120_(int u, int v) { return this; }
    @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; }
    @Override public void m_5752_() { vertices.add(current.clone()); }
    /**
     * This stub ignores the default colour, unlike Minecraft, which then applies it to every
     * vertex.
     */
    @Override public void m_7404_(int r, int g, int b, int a) { }
    @Override public void m_141991_() { }
}
