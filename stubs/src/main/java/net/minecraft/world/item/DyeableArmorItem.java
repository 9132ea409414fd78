// Stand-in: Minecraft's DyeableArmorItem.
package net.minecraft.world.item;

public class DyeableArmorItem extends ArmorItem implements DyeableLeatherItem {
    public DyeableArmorItem(ArmorMaterial material, net.minecraft.world.entity.EquipmentSlot slot) { super(material, slot); }
}
