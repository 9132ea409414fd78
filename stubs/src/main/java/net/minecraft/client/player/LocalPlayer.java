// Stand-in: Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.EnumMap;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends LivingEntity {
    public final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
}
