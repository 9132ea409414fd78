// Stand-in: FancyMenu's right-click menu; inactive entries ignore input.
package de.keksuccino.fancymenu.util.rendering.ui.contextmenu.v2;

import de.keksuccino.fancymenu.util.rendering.ui.tooltip.Tooltip;
import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.Component;

public class ContextMenu {
    public final List<ContextMenuEntry> entries = new ArrayList<>();

    public void addSeparatorEntry(String id) { entries.add(new ContextMenuEntry(id)); }

    /**
     * FancyMenu's addClickableEntry takes a fixed label and one click action; here, value, text
     * input and reset are built into the entry itself, while FancyMenu handles them through input
     * screens and further entries.
     */
    public ClickableContextMenuEntry<?> addClickableEntry(String id, Supplier<Component> label, Supplier<String> value, Consumer<String> onInput, Runnable onReset) {
        ClickableContextMenuEntry<?> entry = new ClickableContextMenuEntry<>(id);
        entry.label = label;
        entry.value = value;
        entry.onInput = onInput;
        entry.onReset = onReset;
        entries.add(entry);
        return entry;
    }

    public interface Supplier2<R> {
        R get(ContextMenu menu, ClickableContextMenuEntry<?> entry);
    }

    public static class ContextMenuEntry {
        public final String id;

        ContextMenuEntry(String id) { this.id = id; }
    }

    public class ClickableContextMenuEntry<T> extends ContextMenuEntry {
        private Supplier<Component> label;
        private Supplier<String> value;
        private Consumer<String> onInput;
        private Runnable onReset;
        private Supplier2<Tooltip> tooltip = (menu, entry) -> null;
        private Supplier2<Boolean> active = (menu, entry) -> true;

        ClickableContextMenuEntry(String id) { super(id); }

        public ClickableContextMenuEntry<T> setTooltipSupplier(Supplier2<Tooltip> supplier) {
            tooltip = supplier;
            return this;
        }

        public ClickableContextMenuEntry<T> setIsActiveSupplier(Supplier2<Boolean> supplier) {
            active = supplier;
            return this;
        }

        public boolean isActive() { return active.get(ContextMenu.this, this); }
        public Component getLabel() { return label.get(); }
        public String getValue() { return value.get(); }
        public Tooltip getTooltip() { return tooltip.get(ContextMenu.this, this); }

        /** A click, or typed text. */
        public void input(String typed) {
            if (isActive()) {
                onInput.accept(typed);
            }
        }

        public void reset() {
            if (isActive() && onReset != null) {
                onReset.run();
            }
        }
    }
}
