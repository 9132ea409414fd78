// Stand-in: Minecraft's CompoundTag, over adventure-nbt.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.kyori.adventure.nbt.*;

public class CompoundTag {
    public CompoundBinaryTag tag = CompoundBinaryTag.empty();

    @Override
    public String toString() {
        try {
            return TagStringIO.get().asString(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
