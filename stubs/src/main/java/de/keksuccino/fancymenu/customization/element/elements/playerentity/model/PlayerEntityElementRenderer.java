// Stand-in: FancyMenu's player preview renderer.
package de.keksuccino.fancymenu.customization.element.elements.playerentity.model;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public class PlayerEntityElementRenderer {
    public final PlayerEntityProperties properties;
    public final PlayerEntityModel playerModel;
    private final RenderType skin;
    private final List<String> layers = List.of("cape");

    public PlayerEntityElementRenderer(boolean slim) {
        properties = new PlayerEntityProperties(slim);
        playerModel = new PlayerEntityModel(Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.of(slim ? "player_slim" : "player", "main")));
        // Always the default steve texture; FancyMenu's renderer takes the skin from the preview's
        // properties.
        skin = new RenderType("entity", new ResourceLocation("minecraft", "textures/entity/player/" + (slim ? "slim" : "wide") + "/steve.png"));
    }

    public void innerRender(float x, float y, PoseStack pose, MultiBufferSource buffer, int light) {
        if (!properties.invisible) {
            playerModel.m_7695_(pose, buffer.m_6299_(skin), light, 0, 1, 1, 1, 1);
        }
        if (properties.isSpectator()) {
            return;
        }
        for (String layer : layers) {
            buffer.m_6299_(skin).draw("layer " + layer);
        }
    }
}
