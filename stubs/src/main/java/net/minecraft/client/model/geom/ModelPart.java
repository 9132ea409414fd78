// Stand-in: Minecraft's ModelPart, without cubes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;

public class ModelPart {
    public boolean f_104207_ = true;
    public final String name;
    public float x, y;
    final HashMap<String, ModelPart> children = new HashMap<>();

    public ModelPart(String name, float x, float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public ModelPart getChild(String child) { return children.get(child); }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
    }

    /**
     * Only translates, by x/16 and y/16; Minecraft's ModelPart also applies z and rotation.
     */
    public void translateAndRotate(PoseStack pose) { pose.m_252880_(x / 16, y / 16, 0); }
}
