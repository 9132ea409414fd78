// Stand-in: Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("armor", texture); }

    @Override
    public String toString() { return name + " " + texture; }
}
