package fallen.fmequip;

import de.keksuccino.fancymenu.customization.element.ElementBuilder;
import de.keksuccino.fancymenu.customization.element.elements.playerentity.PlayerEntityElement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends FancyMenu's player preview. Fill the equip fields from a layout, or mirror the client when
 * {@link #copyLiveEquipmentFromClient} is on. Before each render the stacks are pushed to both renderers through
 * {@link PlayerEntityEquipmentAccess}.
 */
public class EquippedPlayerEntityElement extends PlayerEntityElement {

    /**
     * Item id or SNBT item tag per slot, parsed by {@link LayoutItemStackParser}.
     */
    @Nullable
    public volatile String equipMainHand = "";
    @Nullable
    public volatile String equipOffHand = "";
    @Nullable
    public volatile String equipHead = "";
    @Nullable
    public volatile String equipChest = "";
    @Nullable
    public volatile String equipLegs = "";
    @Nullable
    public volatile String equipFeet = "";

    /**
     * When true, snapshot mirror stacks from the client {@link LocalPlayer} (main hand, off hand, armor) and ignore
     * the {@code equip*} strings.
     */
    public volatile boolean copyLiveEquipmentFromClient = false;

    /**
     * The six slot strings start empty, so a new element renders with no gear until fields are
     * filled or live copy is on.
     */
    public EquippedPlayerEntityElement(@NotNull ElementBuilder<?, ?> builder) {
        super(builder);
    }

    /**
     * Gear is pushed before super renders, so both renderers see this frame's stacks; pushing
     * after would show the previous frame's gear.
     */
    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.fallen_fmequip$pushEquipmentToBothRenderers();
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Builds all six stacks once and gives the same instances to the normal and slim renderers, so
     * switching skin type never shows different gear.
     */
    private void fallen_fmequip$pushEquipmentToBothRenderers() {
        ItemStack main;
        ItemStack off;
        ItemStack head;
        ItemStack chest;
        ItemStack legs;
        ItemStack feet;
        if (this.copyLiveEquipmentFromClient) {
            LocalPlayer p = Minecraft.m_91087_().f_91074_;
            if (p != null) {
                // Copies are taken so the preview holds a snapshot and never shares the player's
                // live stacks.
                main = p.m_21205_().m_41777_();
                off = p.m_21206_().m_41777_();
                head = p.m_6844_(EquipmentSlot.HEAD).m_41777_();
                chest = p.m_6844_(EquipmentSlot.CHEST).m_41777_();
                legs = p.m_6844_(EquipmentSlot.LEGS).m_41777_();
                feet = p.m_6844_(EquipmentSlot.FEET).m_41777_();
            } else {
                // With no local player, as in the title screen, live mode shows nothing rather
                // than falling back to the layout strings.
                main = off = head = chest = legs = feet = ItemStack.f_41583_;
            }
        } else {
            // Strings are parsed again on every render, so a field edit shows up on the next frame
            // without any cache to clear.
            main = LayoutItemStackParser.parse(this.equipMainHand);
            off = LayoutItemStackParser.parse(this.equipOffHand);
            head = LayoutItemStackParser.parse(this.equipHead);
            chest = LayoutItemStackParser.parse(this.equipChest);
            legs = LayoutItemStackParser.parse(this.equipLegs);
            feet = LayoutItemStackParser.parse(this.equipFeet);
        }
        // Both casts need the renderer properties to implement PlayerEntityEquipmentAccess; if
        // they don't, a ClassCastException is thrown each frame.
        applyTo((PlayerEntityEquipmentAccess)this.normalRenderer.properties, main, off, head, chest, legs, feet);
        applyTo((PlayerEntityEquipmentAccess)this.slimRenderer.properties, main, off, head, chest, legs, feet);
    }

    private static void applyTo(PlayerEntityEquipmentAccess target, ItemStack main, ItemStack off, ItemStack head, ItemStack chest, ItemStack legs, ItemStack feet) {
        target.fallen_fmequip$setPreviewStacks(main, off, head, chest, legs, feet);
    }
}
