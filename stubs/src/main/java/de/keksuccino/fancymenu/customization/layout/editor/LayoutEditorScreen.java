// Stand-in: FancyMenu's LayoutEditorScreen.
package de.keksuccino.fancymenu.customization.layout.editor;

public class LayoutEditorScreen {
}
