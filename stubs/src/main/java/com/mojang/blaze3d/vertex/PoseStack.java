// Stand-in: Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }
    public void m_85849_() { stack.pop(); }
    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }
    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }
    /**
     * Gives the bare matrix; Minecraft's last() returns a Pose.
     */
    public Matrix4f last() { return stack.peek(); }
}
