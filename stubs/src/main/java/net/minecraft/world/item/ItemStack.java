// Stand-in: Minecraft's ItemStack.
package net.minecraft.world.item;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0, null);
    private final Item item;
    private int count;
    private final CompoundBinaryTag tag;

    public ItemStack(Item item) { this(item, 1, null); }

    private ItemStack(Item item, int count, CompoundBinaryTag tag) {
        this.item = item;
        this.count = count;
        this.tag = tag;
    }

    /** A bad or unknown id gives air, so the empty stack. */
    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(saved.tag.getString("id")));
        return new ItemStack(item, saved.tag.getByte("Count"), saved.tag.get("tag") instanceof CompoundBinaryTag tag ? tag : null);
    }

    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }
    /**
     * Copies share the immutable adventure tag, where Minecraft's copy() copies its mutable
     * CompoundTag.
     */
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count, tag); }
    public int m_41613_() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean m_41782_() { return tag != null; }
    public Item m_41720_() { return item; }
    public CompoundBinaryTag getTag() { return tag; }

    public void m_41739_(CompoundTag into) {
        into.tag = into.tag.putString("id", BuiltInRegistries.f_257033_.m_7981_(item).toString()).putByte("Count", (byte) count);
        if (tag != null) {
            into.tag = into.tag.put("tag", tag);
        }
    }
}
