// Stand-in: FancyMenu's player preview in the editor.
package de.keksuccino.fancymenu.customization.element.elements.playerentity;

import de.keksuccino.fancymenu.customization.element.editor.AbstractEditorElement;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;

public class PlayerEntityEditorElement extends AbstractEditorElement {
    public PlayerEntityEditorElement(PlayerEntityElement element, LayoutEditorScreen editor) { super(element, editor); }

    @Override
    public void init() {
        super.init();
        // Adds only the copy_client_player switch; FancyMenu's player editor adds many more
        // entries.
        this.addGenericBooleanSwitcherContextMenuEntryTo(this.rightClickMenu, "copy_client_player", editor -> editor instanceof PlayerEntityEditorElement,
                editor -> getElement().copyClientPlayer, (editor, on) -> getElement().copyClientPlayer = on, "player_entity.copy_client_player");
    }

    @Override
    public PlayerEntityElement getElement() { return (PlayerEntityElement) this.element; }
}
