// Stand-in: FancyMenu's player preview state.
package de.keksuccino.fancymenu.customization.element.elements.playerentity.model;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class PlayerEntityProperties {
    public boolean invisible, spectator;
    private final boolean slim;

    public PlayerEntityProperties(boolean slim) { this.slim = slim; }

    public boolean isSpectator() { return spectator; }
    public boolean isSlim() { return slim; }
    public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.f_41583_; }
    public ItemStack getOffhandItem() { return ItemStack.f_41583_; }
}
