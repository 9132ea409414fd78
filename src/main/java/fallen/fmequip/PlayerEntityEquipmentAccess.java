/*
 * Lets the preview renderer properties carry six slot stacks. EquippedPlayerEntityElement writes
 * them through the setter before each render, and FancymenuPreviewEquipmentRenderer reads them
 * back per slot. Both cast the properties to this type unchecked, so the properties object must
 * implement it.
 */
package fallen.fmequip;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/** Cast the preview {@link de.keksuccino.fancymenu.customization.element.elements.playerentity.model.PlayerEntityElementRenderer#properties properties} to this. */
public interface PlayerEntityEquipmentAccess {
    void fallen_fmequip$setPreviewStacks(@NotNull ItemStack mainHand, @NotNull ItemStack offHand, @NotNull ItemStack head, @NotNull ItemStack chest, @NotNull ItemStack legs, @NotNull ItemStack feet);

    @NotNull
    ItemStack fallen_fmequip$getPreviewMainHand();

    @NotNull
    ItemStack fallen_fmequip$getPreviewOffHand();

    @NotNull
    ItemStack fallen_fmequip$getPreviewHead();

    @NotNull
    ItemStack fallen_fmequip$getPreviewChest();

    @NotNull
    ItemStack fallen_fmequip$getPreviewLegs();

    @NotNull
    ItemStack fallen_fmequip$getPreviewFeet();
}
