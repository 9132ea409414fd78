// Stand-in: Minecraft's TagParser, over adventure-nbt.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.kyori.adventure.nbt.TagStringIO;

public class TagParser {
    public static CompoundTag m_129359_(String snbt) throws CommandSyntaxException {
        CompoundTag parsed = new CompoundTag();
        try {
            parsed.tag = TagStringIO.get().asCompound(snbt);
            return parsed;
        } catch (java.io.IOException | RuntimeException e) {
            throw new CommandSyntaxException("Bad SNBT: " + e.getMessage());
        }
    }
}
