// Stand-in: FancyMenu's LocalizationUtils.
package de.keksuccino.fancymenu.util;

import java.util.Arrays;
import net.minecraft.network.chat.Component;

public class LocalizationUtils {
    /** The translated text, one component a line. */
    public static Component[] splitLocalizedLines(String key) {
        return Arrays.stream(Component.m_237115_(key).getString().split("\n")).map(Component::literal).toArray(Component[]::new);
    }
}
