// Stand-in: Minecraft's HumanoidModel; drawing describes its layer, visible parts and tint.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends Model {
    private final ModelPart root;
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.getChild("head");
        f_102809_ = root.getChild("hat");
        f_102810_ = root.getChild("body");
        f_102811_ = root.getChild("right_arm");
        f_102812_ = root.getChild("left_arm");
        f_102813_ = root.getChild("right_leg");
        f_102814_ = root.getChild("left_leg");
    }

    private List<ModelPart> parts() { return List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_); }

    public void m_8009_(boolean visible) { parts().forEach(part -> part.f_104207_ = visible); }

    public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
        String shown = parts().stream().filter(part -> part.f_104207_).map(part -> part.name).collect(Collectors.joining(", ", "[", "]"));
        out.draw(String.format("%s %s tint %.3f %.3f %.3f %.3f", root.name, shown, r, g, b, a));
    }

    public void m_102872_(HumanoidModel<?> other) {
        // Copies only the seven part poses; Minecraft's also copies arm poses, crouching and other
        // model state.
        for (int i = 0; i < 7; i++) {
            other.parts().get(i).copyFrom(parts().get(i));
        }
    }

    public void m_6002_(HumanoidArm arm, PoseStack pose) { (arm == HumanoidArm.LEFT ? f_102812_ : f_102811_).translateAndRotate(pose); }
}
