// Stand-in: Minecraft's ItemRenderer; describes each item, its context and place.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;

import org.joml.Vector3f;

public class ItemRenderer {
    /**
     * Writes a text line naming the context and position instead of drawing the item model; light,
     * overlay, level and seed are ignored.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffer, ClientLevel level, int seed) {
        Vector3f at = pose.last().getTranslation(new Vector3f());
        buffer.m_6299_(new RenderType("item", BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())))
                .draw(String.format("%s at %.3f %.3f %.3f", context, at.x, at.y, at.z));
    }
}
