// Stand-in: FancyMenu's ElementBuilder.
package de.keksuccino.fancymenu.customization.element;

import de.keksuccino.fancymenu.customization.element.editor.AbstractEditorElement;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;
import net.minecraft.network.chat.Component;

public abstract class ElementBuilder<E extends AbstractElement, L extends AbstractEditorElement> {
    private final String identifier;

    public ElementBuilder(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }
    public abstract E buildDefaultInstance();
    public abstract E deserializeElement(SerializedElement serialized);
    protected abstract SerializedElement serializeElement(E element, SerializedElement serializeTo);
    public abstract L wrapIntoEditorElement(E element, LayoutEditorScreen editor);
    public Component getDisplayName(AbstractElement element) { return Component.m_237115_(identifier); }
    public Component[] getDescription(AbstractElement element) { return new Component[0]; }

    /** For the host: the element saved as a layout block. */
    @SuppressWarnings("unchecked")
    public SerializedElement serialize(AbstractElement element) {
        // Writes only element_type before the subclass's keys; FancyMenu's builder also writes the
        // shared properties of each element, such as its position and size.
        SerializedElement serialized = new SerializedElement();
        serialized.putProperty("element_type", getIdentifier());
        return serializeElement((E) element, serialized);
    }
}
