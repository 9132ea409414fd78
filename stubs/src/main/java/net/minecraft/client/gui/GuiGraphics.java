// Stand-in: Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public class GuiGraphics {
    public final PoseStack pose = new PoseStack();
    public final MultiBufferSource buffer;

    public GuiGraphics(MultiBufferSource buffer) { this.buffer = buffer; }
}
