/*
 * Hooks FancyMenu's player entity element renderer so that preview equipment is drawn during
 * innerRender, handing the renderer and its pose stack, buffer source and packed light to
 * FancymenuPreviewEquipmentRenderer.
 */
package fallen.fmequip.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import de.keksuccino.fancymenu.customization.element.elements.playerentity.model.PlayerEntityElementRenderer;

import fallen.fmequip.client.FancymenuPreviewEquipmentRenderer;

import net.minecraft.client.renderer.MultiBufferSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Desenha o equipamento de pré-visualização logo antes da iteração da lista em innerRender.
 */
@Mixin(value = PlayerEntityElementRenderer.class, remap = false)
public class MixinPlayerEntityElementRenderer {

    /**
     * With no ordinal set, this handler runs before every List.iterator() call inside innerRender,
     * not only the first.
     */
    @Inject(method = "innerRender", at = @At(value = "INVOKE", target = "Ljava/util/List;iterator()Ljava/util/Iterator;"))
    private void fallen_fmequip$drawEquipment(float x, float y,
                                              PoseStack pose, MultiBufferSource bufferSource,
                                              int packedLight, CallbackInfo ci) {
        // The cast goes through Object because the compiler sees this as the mixin class. At
        // runtime the code is merged into PlayerEntityElementRenderer, so the cast succeeds.
        FancymenuPreviewEquipmentRenderer.renderBeforeCustomLayers(
                (PlayerEntityElementRenderer)(Object)this, pose, bufferSource, packedLight);
    }
}
