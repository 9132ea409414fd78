// Stand-in: FancyMenu's PlayerEntityModel.
package de.keksuccino.fancymenu.customization.element.elements.playerentity.model;

public class PlayerEntityModel extends net.minecraft.client.model.HumanoidModel<net.minecraft.world.entity.LivingEntity> {
    public PlayerEntityModel(net.minecraft.client.model.geom.ModelPart root) { super(root); }
}
