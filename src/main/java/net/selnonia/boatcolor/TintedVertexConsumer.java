package net.selnonia.boatcolor;

import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Multiplies vertex colours by a fixed tint before passing them on. On chest boats, vertices whose
 * V is at or above the threshold pass through untinted.
 */
public class TintedVertexConsumer implements VertexConsumer {
    private final VertexConsumer delegate;
    private final int tr, tg, tb, ta;
    private final boolean isChestBoat;

    // V coordinate at or above which a chest boat vertex belongs to the chest rather than the boat
    private static final float CHEST_V_THRESHOLD = 59f / 128f; // 0.4609375

    // Tracks the V coordinate of the most recently submitted texture coordinate
    private float currentV = 0f;

    // Colour of the vertex being built. It comes before that vertex's uv, so it is passed on from
    // m_7421_, once the vertex's V is known.
    private int cr, cg, cb, ca;

    public TintedVertexConsumer(VertexConsumer delegate, int r, int g, int b, int a, boolean isChestBoat) {
        this.delegate = delegate;
        this.tr = r;
        this.tg = g;
        this.tb = b;
        this.ta = a;
        this.isChestBoat = isChestBoat;
    }

    /**
     * Returns true when the current vertex belongs to the chest, not the board.
     *
     * Reads currentV (set by m_7421_) and compares it to the threshold.
     */
    private boolean isChestVertex() {
        // Uses the V from the last m_7421_ call. currentV starts at 0, so before any call a vertex
        // counts as board.
        return isChestBoat && currentV >= CHEST_V_THRESHOLD;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        delegate.m_5483_(x, y, z); return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        cr = r; cg = g; cb = b; ca = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        currentV = v; // remember V so isChestVertex() can classify the vertex
        if (isChestVertex()) {
            // Chest vertices keep their original colour
            delegate.m_6122_(cr, cg, cb, ca);
        } else {
            // Each channel is scaled by tint/255 with integer division, so 200 * 128 / 255 = 100.
            // A tint of 255 leaves the channel unchanged.
            delegate.m_6122_(cr * tr / 255, cg * tg / 255, cb * tb / 255, ca * ta / 255);
        }
        delegate.m_7421_(u, v);
        return this;
    }

    @Override public VertexConsumer m_7122_(int u, int v) { delegate.m_7122_(u, v); return this; }
    @Override public VertexConsumer m_7120_(int u, int v) { delegate.m_7120_(u, v); return this; }
    @Override public VertexConsumer m_5601_(float nx, float ny, float nz) { delegate.m_5601_(nx, ny, nz); return this; }
    @Override public void m_5752_() { delegate.m_5752_(); }

    /**
     * Applies the same chest/board split and scaling as m_7421_ gives a vertex colour.
     */
    @Override public void m_7404_(int r, int g, int b, int a) {
        if (isChestVertex()) {
            delegate.m_7404_(r, g, b, a);
        } else {
            delegate.m_7404_(r * tr / 255, g * tg / 255, b * tb / 255, a * ta / 255);
        }
    }
    @Override public void m_141991_() { delegate.m_141991_(); }
}
