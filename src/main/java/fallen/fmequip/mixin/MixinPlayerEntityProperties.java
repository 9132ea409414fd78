package fallen.fmequip.mixin;

import de.keksuccino.fancymenu.customization.element.elements.playerentity.model.PlayerEntityProperties;

import fallen.fmequip.PlayerEntityEquipmentAccess;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PlayerEntityProperties.class, remap = false)
public class MixinPlayerEntityProperties implements PlayerEntityEquipmentAccess {

    /**
     * Every slot starts as the empty stack, so the getters and injectors below never see null before
     * the first set call.
     */
    @Unique private ItemStack fallen_fmequip$main  = ItemStack.f_41583_;
    @Unique private ItemStack fallen_fmequip$off   = ItemStack.f_41583_;
    @Unique private ItemStack fallen_fmequip$head  = ItemStack.f_41583_;
    @Unique private ItemStack fallen_fmequip$chest = ItemStack.f_41583_;
    @Unique private ItemStack fallen_fmequip$legs  = ItemStack.f_41583_;
    @Unique private ItemStack fallen_fmequip$feet  = ItemStack.f_41583_;

    @Override public void fallen_fmequip$setPreviewStacks(ItemStack main, ItemStack off,
                                                          ItemStack head, ItemStack chest,
                                                          ItemStack legs, ItemStack feet) {
        // An empty stack is stored as the shared empty stack. Any other stack is copied, so later
        // changes by the caller are not stored here. Arguments must be non-null.
        fallen_fmequip$main  = main.m_41619_()  ? ItemStack.f_41583_ : main.m_41777_();
        fallen_fmequip$off   = off.m_41619_()   ? ItemStack.f_41583_ : off.m_41777_();
        fallen_fmequip$head  = head.m_41619_()  ? ItemStack.f_41583_ : head.m_41777_();
        fallen_fmequip$chest = chest.m_41619_() ? ItemStack.f_41583_ : chest.m_41777_();
        fallen_fmequip$legs  = legs.m_41619_()  ? ItemStack.f_41583_ : legs.m_41777_();
        fallen_fmequip$feet  = feet.m_41619_()  ? ItemStack.f_41583_ : feet.m_41777_();
    }

    @Override public ItemStack fallen_fmequip$getPreviewMainHand() { return fallen_fmequip$main;  }
    @Override public ItemStack fallen_fmequip$getPreviewOffHand()  { return fallen_fmequip$off;   }
    @Override public ItemStack fallen_fmequip$getPreviewHead()     { return fallen_fmequip$head;  }
    @Override public ItemStack fallen_fmequip$getPreviewChest()    { return fallen_fmequip$chest; }
    @Override public ItemStack fallen_fmequip$getPreviewLegs()     { return fallen_fmequip$legs;  }
    @Override public ItemStack fallen_fmequip$getPreviewFeet()     { return fallen_fmequip$feet;  }

    // Devolve uma cópia do item de pré-visualização da mão, se houver
    @Inject(method = "getItemInHand", at = @At("HEAD"), cancellable = true)
    private void fallen_fmequip$injectHand(InteractionHand hand, CallbackInfoReturnable<ItemStack> cir) {
        // Only a non-empty preview stack overrides the hand. Otherwise the original getItemInHand
        // runs.
        if (hand == InteractionHand.MAIN_HAND && !fallen_fmequip$main.m_41619_()) {
            // The result is copied on every call, so callers changing it leave the stored preview
            // alone.
            cir.setReturnValue(fallen_fmequip$main.m_41777_());
        } else if (hand == InteractionHand.OFF_HAND && !fallen_fmequip$off.m_41619_()) {
            cir.setReturnValue(fallen_fmequip$off.m_41777_());
        }
    }

    /**
     * Same override rule as getItemInHand, because getOffhandItem is a separate method and would
     * otherwise skip the preview.
     */
    @Inject(method = "getOffhandItem", at = @At("HEAD"), cancellable = true)
    private void fallen_fmequip$injectOff(CallbackInfoReturnable<ItemStack> cir) {
        if (!fallen_fmequip$off.m_41619_()) {
            cir.setReturnValue(fallen_fmequip$off.m_41777_());
        }
    }
}
