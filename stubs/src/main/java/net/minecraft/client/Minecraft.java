// Stand-in: Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final EntityModelSet models = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }
    public EntityModelSet m_167973_() { return models; }
    public ItemRenderer m_91291_() { return itemRenderer; }
}
