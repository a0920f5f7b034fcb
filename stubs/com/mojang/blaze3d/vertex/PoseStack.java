// Stand-in for Minecraft's PoseStack: passed through, no member called.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
