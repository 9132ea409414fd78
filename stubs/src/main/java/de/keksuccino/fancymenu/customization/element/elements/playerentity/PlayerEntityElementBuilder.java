// Stand-in: FancyMenu's player preview type.
package de.keksuccino.fancymenu.customization.element.elements.playerentity;

import de.keksuccino.fancymenu.customization.element.*;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;

public class PlayerEntityElementBuilder extends ElementBuilder<PlayerEntityElement, PlayerEntityEditorElement> {
    public PlayerEntityElementBuilder() { super("player_entity"); }

    @Override
    public PlayerEntityElement buildDefaultInstance() { return new PlayerEntityElement(this); }

    @Override
    public PlayerEntityElement deserializeElement(SerializedElement serialized) {
        PlayerEntityElement element = this.buildDefaultInstance();
        // Reads only copy_client_player and slim, and serializeElement writes only those;
        // FancyMenu's builder also handles skin, cape, scale and rotation keys.
        element.copyClientPlayer = "true".equals(serialized.getValue("copy_client_player"));
        element.slim = "true".equals(serialized.getValue("slim"));
        return element;
    }

    @Override
    protected SerializedElement serializeElement(PlayerEntityElement element, SerializedElement serializeTo) {
        serializeTo.putProperty("copy_client_player", "" + element.copyClientPlayer);
        serializeTo.putProperty("slim", "" + element.slim);
        return serializeTo;
    }

    @Override
    public PlayerEntityEditorElement wrapIntoEditorElement(PlayerEntityElement element, LayoutEditorScreen editor) {
        return new PlayerEntityEditorElement(element, editor);
    }
}
