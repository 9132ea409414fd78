// Stand-in: Minecraft's DyeableLeatherItem.
package net.minecraft.world.item;

public interface DyeableLeatherItem {
    default int m_41121_(ItemStack stack) {
        return stack.getTag() == null ? 0xA06540 : stack.getTag().getCompound("display").getInt("color", 0xA06540);
    }
}
