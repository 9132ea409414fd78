// Stand-in: FancyMenu's editor element base.
package de.keksuccino.fancymenu.customization.element.editor;

import de.keksuccino.fancymenu.customization.element.AbstractElement;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;
import de.keksuccino.fancymenu.util.rendering.ui.contextmenu.v2.ContextMenu;
import de.keksuccino.fancymenu.util.rendering.ui.tooltip.Tooltip;
import java.util.function.*;

import net.minecraft.network.chat.Component;

public abstract class AbstractEditorElement {
    public final AbstractElement element;
    public ContextMenu rightClickMenu;

    public AbstractEditorElement(AbstractElement element, LayoutEditorScreen editor) { this.element = element; }

    public void init() { rightClickMenu = new ContextMenu(); }
    public AbstractElement getElement() { return element; }

    public ContextMenu.ClickableContextMenuEntry<?> addGenericBooleanSwitcherContextMenuEntryTo(ContextMenu menu, String id, Predicate<AbstractEditorElement> filter,
            Function<AbstractEditorElement, Boolean> getter, BiConsumer<AbstractEditorElement, Boolean> setter, String labelKeyBase) {
        return menu.addClickableEntry(id, () -> Component.m_237115_(labelKeyBase + (getter.apply(this) ? ".on" : ".off")), () -> null,
                typed -> set(filter, setter, !getter.apply(this)), null);
    }

    public ContextMenu.ClickableContextMenuEntry<?> addGenericStringInputContextMenuEntryTo(ContextMenu menu, String id, Predicate<AbstractEditorElement> filter,
            Function<AbstractEditorElement, String> getter, BiConsumer<AbstractEditorElement, String> setter, Predicate<Character> characterFilter,
            boolean multiLine, boolean allowPlaceholders, Component label, boolean addResetOption, String defaultValue,
            Predicate<String> textValidator, Function<String, Tooltip> textValidatorFeedback) {
        // Ignores characterFilter, multiLine, allowPlaceholders, textValidator and
        // textValidatorFeedback and takes the typed text directly; FancyMenu's entry opens an
        // input screen that applies them.
        return menu.addClickableEntry(id, () -> label, () -> getter.apply(this), typed -> set(filter, setter, typed),
                addResetOption ? () -> set(filter, setter, defaultValue) : null);
    }

    private <T> void set(Predicate<AbstractEditorElement> filter, BiConsumer<AbstractEditorElement, T> setter, T value) {
        if (filter.test(this)) {
            setter.accept(this, value);
        }
    }
}
