/*
 * Converts between the slot strings kept in layouts and item stacks. parse accepts an SNBT
 * compound or a plain item id, and returns ItemStack.f_41583_ instead of throwing for null, blank,
 * malformed or unknown input. toLayoutString produces strings that parse reads back.
 */
package fallen.fmequip;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

public final class LayoutItemStackParser {

    private LayoutItemStackParser() {
    }

    public static ItemStack parse(@Nullable String raw) {
        if (raw == null) {
            return ItemStack.f_41583_;
        }
        String s = raw.trim();
        if (s.isEmpty()) {
            return ItemStack.f_41583_;
        }
        // A leading "{" alone selects the tag branch. A syntax error such as "{id:" is caught and
        // ends in f_41583_.
        if (s.startsWith("{")) {
            try {
                CompoundTag tag = TagParser.m_129359_(s);
                ItemStack stack = ItemStack.m_41712_(tag);
                return stack.m_41619_() ? ItemStack.f_41583_ : stack;
            } catch (CommandSyntaxException ignored) {
                return ItemStack.f_41583_;
            }
        }
        ResourceLocation id = ResourceLocation.m_135820_(s);
        if (id == null) {
            return ItemStack.f_41583_;
        }
        Item item = BuiltInRegistries.f_257033_.m_7745_(id);
        // An id that the registry resolves to Items.f_41852_ is treated the same as an unknown id.
        if (item == null || item == Items.f_41852_) {
            return ItemStack.f_41583_;
        }
        return new ItemStack(item);
    }

    public static String toLayoutString(ItemStack stack) {
        if (stack.m_41619_()) {
            return "";
        }
        // A stack with m_41613_() equal to 1 and no m_41782_() is written as its bare registry id.
        // Anything else becomes the tag string, which starts with "{" and so takes parse's tag
        // branch.
        if (stack.m_41613_() == 1 && !stack.m_41782_()) {
            return BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
        }
        CompoundTag tag = new CompoundTag();
        stack.m_41739_(tag);
        return tag.toString();
    }
}
