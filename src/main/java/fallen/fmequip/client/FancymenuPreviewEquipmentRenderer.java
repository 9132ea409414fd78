/*
 * Draws the preview's equipment over a FancyMenu player model. renderBeforeCustomLayers reads the
 * six stacks through PlayerEntityEquipmentAccess. It renders each armor slot with a fresh
 * HumanoidModel built from the client model set, lets the Forge hooks swap the model and texture,
 * and then draws the hand items with the item renderer. No state is kept between calls, and each
 * render rebuilds the models and resolves the textures again.
 */
package fallen.fmequip.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import de.keksuccino.fancymenu.customization.element.elements.playerentity.model.PlayerEntityElementRenderer;
import de.keksuccino.fancymenu.customization.element.elements.playerentity.model.PlayerEntityModel;

import fallen.fmequip.PlayerEntityEquipmentAccess;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

import org.jetbrains.annotations.Nullable;

/**
 * Draws armor (vanilla or modded, via Forge's armor model and texture hooks) and main/off hand items on the
 * FancyMenu preview.
 */
public final class FancymenuPreviewEquipmentRenderer {

    private FancymenuPreviewEquipmentRenderer() {
    }

    public static void renderBeforeCustomLayers(PlayerEntityElementRenderer renderer, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Neither armor nor held items are drawn when the properties report invisible or
        // spectator.
        if (renderer.properties.invisible || renderer.properties.isSpectator()) {
            return;
        }
        // If the properties object does not implement the access interface, this cast throws
        // ClassCastException.
        PlayerEntityEquipmentAccess gear = (PlayerEntityEquipmentAccess)renderer.properties;

        // Armor is drawn in a fixed order of head, chest, legs and feet, and always before the
        // hand items.
        renderArmor(renderer, poseStack, buffer, packedLight, gear, EquipmentSlot.HEAD);
        renderArmor(renderer, poseStack, buffer, packedLight, gear, EquipmentSlot.CHEST);
        renderArmor(renderer, poseStack, buffer, packedLight, gear, EquipmentSlot.LEGS);
        renderArmor(renderer, poseStack, buffer, packedLight, gear, EquipmentSlot.FEET);

        renderHandItems(renderer, poseStack, buffer, packedLight, gear);
    }

    /**
     * Only an ArmorItem whose m_40402_ equals the slot is drawn. For example, an armor item stored
     * under HEAD that reports FEET is skipped rather than drawn on the head.
     */
    private static void renderArmor(PlayerEntityElementRenderer renderer, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                    PlayerEntityEquipmentAccess gear, EquipmentSlot slot) {
        ItemStack stack = stackForSlot(gear, slot);
        if (stack.m_41619_() || !(stack.m_41720_() instanceof ArmorItem armorItem)) {
            return;
        }
        if (armorItem.m_40402_() != slot) {
            return;
        }

        boolean slim = renderer.properties.isSlim();
        EntityModelSet models = Minecraft.m_91087_().m_167973_();
        // LEGS uses the same layer pair as the leggings overlay: f_171167_ when slim and f_171164_
        // otherwise. Every other slot uses f_171168_ or f_171165_.
        ModelLayerLocation armorLayerLoc = slot == EquipmentSlot.LEGS
                ? (slim ? ModelLayers.f_171167_ : ModelLayers.f_171164_)
                : (slim ? ModelLayers.f_171168_ : ModelLayers.f_171165_);
        HumanoidModel<LivingEntity> baseArmor = new HumanoidModel<>(models.m_171103_(armorLayerLoc));
        PlayerEntityModel body = renderer.playerModel;
        // The client player is null when no world is loaded. It is only passed on to the Forge
        // hooks and is never dereferenced in this class.
        LivingEntity entity = Minecraft.m_91087_().f_91074_;
        net.minecraft.client.model.Model hooked = ForgeHooksClient.getArmorModel(entity, stack, slot, baseArmor);
        // If the hook returns a model that is not a HumanoidModel, the locally built model is
        // kept, because setPartVisibility needs HumanoidModel parts.
        HumanoidModel<?> armorModel = hooked instanceof HumanoidModel<?> hm ? hm : baseArmor;
        body.m_102872_(armorModel);
        // This runs after m_102872_, so its per-slot visibility is the last write before the draw.
        setPartVisibility(armorModel, slot);

        // The default texture uses layer 2 for LEGS and layer 1 otherwise. The hook may replace
        // it, and its last argument is empty here but "overlay" in the leggings overlay pass.
        ResourceLocation defTex = materialArmorTexture(armorItem, slot, slot == EquipmentSlot.LEGS);
        String rawTex = ForgeHooksClient.getArmorTexture(entity, stack, defTex.toString(), slot, "");
        ResourceLocation tex = resolveArmorTextureLocation(rawTex, defTex);

        float cr = 1f;
        float cg = 1f;
        float cb = 1f;
        // Only dyeable armor is tinted, and other armor renders with 1, 1, 1. The packed color is
        // split by shifts: for example, 0xA06540 gives 160/255 ≈ 0.63, 101/255 ≈ 0.40 and 64/255 ≈
        // 0.25.
        if (armorItem instanceof DyeableLeatherItem dyeable) {
            int rgb = dyeable.m_41121_(stack);
            cr = ((rgb >> 16) & 0xFF) / 255f;
            cg = ((rgb >> 8) & 0xFF) / 255f;
            cb = (rgb & 0xFF) / 255f;
        }

        VertexConsumer vertex = buffer.m_6299_(RenderType.m_110458_(tex));
        armorModel.m_7695_(poseStack, vertex, packedLight, OverlayTexture.f_118083_, cr, cg, cb, 1f);

        // Only leggings get the second pass. Leather in other slots draws only the tinted base.
        if (slot == EquipmentSlot.LEGS && isLeather(armorItem.m_40401_())) {
            renderLeatherLeggingsOverlay(poseStack, buffer, packedLight, stack, armorItem, entity, slim, models, body);
        }
    }

    /**
     * Builds its own model from the same layer as the LEGS base pass and runs it through the Forge
     * model hook again. It then draws the overlay texture in full white, so the dye tint from the
     * base pass does not reach it.
     */
    private static void renderLeatherLeggingsOverlay(PoseStack poseStack, MultiBufferSource buffer, int packedLight, ItemStack stack, ArmorItem armorItem,
                                                     @Nullable LivingEntity entity, boolean slim, EntityModelSet models, PlayerEntityModel body) {
        ModelLayerLocation innerLoc = slim ? ModelLayers.f_171167_ : ModelLayers.f_171164_;
        HumanoidModel<LivingEntity> innerBase = new HumanoidModel<>(models.m_171103_(innerLoc));
        net.minecraft.client.model.Model hookedInner = ForgeHooksClient.getArmorModel(entity, stack, EquipmentSlot.LEGS, innerBase);
        HumanoidModel<?> overlayModel = hookedInner instanceof HumanoidModel<?> hm ? hm : innerBase;
        body.m_102872_(overlayModel);
        setPartVisibility(overlayModel, EquipmentSlot.LEGS);

        // The overlay default is found by inserting _overlay before .png. For example,
        // minecraft:textures/models/armor/leather_layer_2.png becomes leather_layer_2_overlay.png.
        ResourceLocation overlayDefTex = ResourceLocation.m_135820_(
                materialArmorTexture(armorItem, EquipmentSlot.LEGS, true).toString().replace(".png", "_overlay.png"));
        String overlayRawTex = ForgeHooksClient.getArmorTexture(entity, stack, overlayDefTex.toString(), EquipmentSlot.LEGS, "overlay");
        ResourceLocation overlayTex = resolveArmorTextureLocation(overlayRawTex, overlayDefTex);
        VertexConsumer vertex = buffer.m_6299_(RenderType.m_110458_(overlayTex));
        overlayModel.m_7695_(poseStack, vertex, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
    }

    /**
     * The material's m_6082_ name must equal "leather" exactly, so a namespaced name such as
     * "mymod:leather" does not match.
     */
    private static boolean isLeather(ArmorMaterial material) {
        return "leather".equals(material.m_6082_());
    }

    /**
     * Armor texture path from the material name: "iron" gives
     * minecraft:textures/models/armor/iron_layer_1.png, and leggings on the inner model give layer_2.
     * A "ns:name" material uses that namespace.
     */
    private static ResourceLocation materialArmorTexture(ArmorItem item, EquipmentSlot slot, boolean innerModel) {
        String mat = item.m_40401_().m_6082_();
        int layer = 1;
        if (slot == EquipmentSlot.LEGS && innerModel) {
            layer = 2;
        }
        // The name is split at the first colon: "mymod:steel" gives namespace mymod and the path
        // textures/models/armor/steel_layer_1.png.
        int colon = mat.indexOf(':');
        String namespace;
        String materialKey;
        if (colon >= 0) {
            namespace = mat.substring(0, colon);
            materialKey = mat.substring(colon + 1);
        } else {
            namespace = "minecraft";
            materialKey = mat;
        }
        String path = "textures/models/armor/" + materialKey + "_layer_" + layer + ".png";
        ResourceLocation parsed = ResourceLocation.m_135820_(namespace + ":" + path);
        // If the joined string does not parse, this falls back to the two-argument constructor
        // with the same namespace and path.
        return parsed != null ? parsed : new ResourceLocation(namespace, path);
    }

    /**
     * Null or blank input gives the default. Otherwise the trimmed string is parsed as it is, then
     * parsed again after ForgeHooksClient.fixDomain with minecraft. If both attempts fail, the
     * default is returned, so the result is never null.
     */
    private static ResourceLocation resolveArmorTextureLocation(@Nullable String raw, ResourceLocation def) {
        if (raw == null || raw.isBlank()) {
            return def;
        }
        String t = raw.trim();
        ResourceLocation direct = ResourceLocation.m_135820_(t);
        if (direct != null) {
            return direct;
        }
        String fixed = ForgeHooksClient.fixDomain("minecraft", t);
        return Objects.requireNonNullElse(ResourceLocation.m_135820_(fixed), def);
    }

    private static ItemStack stackForSlot(PlayerEntityEquipmentAccess gear, EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> gear.fallen_fmequip$getPreviewHead();
            case CHEST -> gear.fallen_fmequip$getPreviewChest();
            case LEGS -> gear.fallen_fmequip$getPreviewLegs();
            case FEET -> gear.fallen_fmequip$getPreviewFeet();
            // Hand slots fall through to this branch and yield f_41583_. renderArmor calls this
            // only with armor slots, and the hands are drawn by renderHandItems.
            default -> ItemStack.f_41583_;
        };
    }

    /**
     * Starts with every part hidden via m_8009_(false), then enables only the slot's parts. CHEST
     * and LEGS share f_102810_, and LEGS and FEET share f_102813_ and f_102814_.
     */
    private static void setPartVisibility(HumanoidModel<?> model, EquipmentSlot slot) {
        model.m_8009_(false);
        switch (slot) {
            case HEAD -> {
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
            }
            case CHEST -> {
                model.f_102810_.f_104207_ = true;
                model.f_102811_.f_104207_ = true;
                model.f_102812_.f_104207_ = true;
            }
            case LEGS -> {
                model.f_102810_.f_104207_ = true;
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            case FEET -> {
                model.f_102813_.f_104207_ = true;
                model.f_102814_.f_104207_ = true;
            }
            default -> {
            }
        }
    }

    private static void renderHandItems(PlayerEntityElementRenderer renderer, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                        PlayerEntityEquipmentAccess gear) {
        ItemStack main = gear.fallen_fmequip$getPreviewMainHand();
        ItemStack off = gear.fallen_fmequip$getPreviewOffHand();
        Minecraft mc = Minecraft.m_91087_();
        net.minecraft.client.multiplayer.ClientLevel level = mc.f_91073_;
        ItemRenderer itemRenderer = mc.m_91291_();

        PlayerEntityModel model = renderer.playerModel;

        // Each hand item is drawn between a push and a pop, so the arm transform and hand pose do
        // not leak into the other hand or later layers. The main hand uses the right arm and the
        // off hand the left.
        if (!main.m_41619_()) {
            poseStack.m_85836_();
            model.m_6002_(HumanoidArm.RIGHT, poseStack);
            applyHandPose(poseStack, HumanoidArm.RIGHT);
            itemRenderer.m_269128_(main, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, level, 0);
            poseStack.m_85849_();
        }
        if (!off.m_41619_()) {
            poseStack.m_85836_();
            model.m_6002_(HumanoidArm.LEFT, poseStack);
            applyHandPose(poseStack, HumanoidArm.LEFT);
            itemRenderer.m_269128_(off, ItemDisplayContext.THIRD_PERSON_LEFT_HAND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, level, 0);
            poseStack.m_85849_();
        }
    }

    /**
     * Rotates -90 degrees about Axis.f_252529_ and 180 degrees about Axis.f_252436_, then shifts
     * by x = ±1/16 (0.0625, negative for the left arm), y = 0.125 and z = -0.625. Because the
     * rotations are applied first, the shift happens in the rotated frame.
     */
    private static void applyHandPose(PoseStack poseStack, HumanoidArm arm) {
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        boolean left = arm == HumanoidArm.LEFT;
        poseStack.m_252880_((left ? -1.0F : 1.0F) / 16.0F, 0.125F, -0.625F);
    }
}
