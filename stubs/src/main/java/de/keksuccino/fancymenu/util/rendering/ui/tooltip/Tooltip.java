// Stand-in: FancyMenu's Tooltip.
package de.keksuccino.fancymenu.util.rendering.ui.tooltip;

import net.minecraft.network.chat.Component;

public record Tooltip(Component... lines) {
    public static Tooltip of(Component... lines) { return new Tooltip(lines); }

    @Override
    public String toString() { return String.join(" / ", java.util.Arrays.stream(lines).map(Component::getString).toList()); }
}
