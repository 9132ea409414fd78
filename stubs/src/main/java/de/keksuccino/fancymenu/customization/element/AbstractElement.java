// Stand-in: FancyMenu's AbstractElement.
package de.keksuccino.fancymenu.customization.element;

public abstract class AbstractElement {
    public final ElementBuilder<?, ?> builder;

    public AbstractElement(ElementBuilder<?, ?> builder) { this.builder = builder; }

    public abstract void m_88315_(net.minecraft.client.gui.GuiGraphics graphics, int mouseX, int mouseY, float partialTicks);
}
