// Stand-in: Minecraft's EntityModelSet; bakes humanoid parts for any layer.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public ModelPart m_171103_(ModelLayerLocation layer) {
        ModelPart root = new ModelPart(layer.toString(), 0, 0);
        for (ModelPart part : new ModelPart[] {new ModelPart("head", 0, 0), new ModelPart("hat", 0, 0), new ModelPart("body", 0, 0),
                new ModelPart("right_arm", -5, 2), new ModelPart("left_arm", 5, 2), new ModelPart("right_leg", -1.9f, 12), new ModelPart("left_leg", 1.9f, 12)}) {
            root.children.put(part.name, part);
        }
        return root;
    }
}
