// Stand-in: FancyMenu's player preview.
package de.keksuccino.fancymenu.customization.element.elements.playerentity;

import de.keksuccino.fancymenu.customization.element.*;
import de.keksuccino.fancymenu.customization.element.elements.playerentity.model.PlayerEntityElementRenderer;
import net.minecraft.client.gui.GuiGraphics;

public class PlayerEntityElement extends AbstractElement {
    public final PlayerEntityElementRenderer normalRenderer = new PlayerEntityElementRenderer(false), slimRenderer = new PlayerEntityElementRenderer(true);
    public boolean copyClientPlayer, slim;

    public PlayerEntityElement(ElementBuilder<?, ?> builder) { super(builder); }

    /**
     * Draws at the origin with fixed light; FancyMenu places and scales the preview.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        (slim ? slimRenderer : normalRenderer).innerRender(0, 0, graphics.pose, graphics.buffer, 0xF000F0);
    }
}
