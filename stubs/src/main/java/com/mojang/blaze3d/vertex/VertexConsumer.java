// Stand-in: Minecraft's VertexConsumer; takes what is drawn as text.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void draw(String what);
}
