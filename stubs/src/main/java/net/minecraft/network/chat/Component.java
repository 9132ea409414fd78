// Stand-in: Minecraft's Component; the host fills LANGUAGE.
package net.minecraft.network.chat;

import java.util.HashMap;

public record Component(String text, boolean translatable) {
    public static final HashMap<String, String> LANGUAGE = new HashMap<>();

    public static Component m_237115_(String key) { return new Component(key, true); }
    public static Component literal(String text) { return new Component(text, false); }

    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }

    @Override
    public String toString() { return getString(); }
}
