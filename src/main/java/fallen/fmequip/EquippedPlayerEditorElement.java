/*
 * Adds gear settings to the player preview's layout-editor wrapper. init appends to the
 * right-click menu a separator, an on/off entry for copyLiveEquipmentFromClient, and six text
 * inputs, one per equipment slot. Each input reads and writes its slot string on the edited
 * EquippedPlayerEntityElement through the getter and setter pair given to addEquipField. The
 * inputs are inactive while the live-copy switch is on, and their tooltip then shows a different
 * localized text. All lambdas cast the element without a check and rely on the constructor's
 * parameter type.
 */
package fallen.fmequip;

import de.keksuccino.fancymenu.customization.element.elements.playerentity.PlayerEntityEditorElement;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;
import de.keksuccino.fancymenu.util.LocalizationUtils;
import de.keksuccino.fancymenu.util.rendering.ui.contextmenu.v2.ContextMenu;
import de.keksuccino.fancymenu.util.rendering.ui.tooltip.Tooltip;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EquippedPlayerEditorElement extends PlayerEntityEditorElement {

    public EquippedPlayerEditorElement(@NotNull EquippedPlayerEntityElement element, @NotNull LayoutEditorScreen editor) {
        super(element, editor);
    }

    /**
     * Maps a null slot string to empty so the text input never shows null.
     */
    @NotNull
    private static String emptyIfNull(@Nullable String s) {
        return s == null ? "" : s;
    }

    @Override
    public void init() {
        // The inherited entries come first, and the gear entries are appended after whatever
        // super.init adds to rightClickMenu.
        super.init();
        this.rightClickMenu.addSeparatorEntry("fallen_fmequip_equip_separator");
        // The switch writes straight to the element's field. The element reads it on its next
        // render to choose between the client player's gear and the typed slot strings.
        this.addGenericBooleanSwitcherContextMenuEntryTo(this.rightClickMenu, "fallen_copy_live_gear",
                        (editor) -> editor instanceof EquippedPlayerEditorElement,
                        (editor) -> ((EquippedPlayerEntityElement)editor.element).copyLiveEquipmentFromClient,
                        (editor, val) -> ((EquippedPlayerEntityElement)editor.element).copyLiveEquipmentFromClient = val,
                        "fallen_fmequip.copy_live_gear")
                .setTooltipSupplier((menu, entry) -> Tooltip.of(Component.m_237115_("fallen_fmequip.copy_live_gear.desc")));
        // Each call binds one label and description key pair to one slot field. Changing a key
        // here changes only the localization lookup, not which field is edited.
        this.addEquipField("fallen_fmequip.equip_main_hand", "fallen_fmequip.equip_main_hand.desc", e -> emptyIfNull(e.equipMainHand), (e, s) -> e.equipMainHand = s);
        this.addEquipField("fallen_fmequip.equip_off_hand", "fallen_fmequip.equip_off_hand.desc", e -> emptyIfNull(e.equipOffHand), (e, s) -> e.equipOffHand = s);
        this.addEquipField("fallen_fmequip.equip_head", "fallen_fmequip.equip_head.desc", e -> emptyIfNull(e.equipHead), (e, s) -> e.equipHead = s);
        this.addEquipField("fallen_fmequip.equip_chest", "fallen_fmequip.equip_chest.desc", e -> emptyIfNull(e.equipChest), (e, s) -> e.equipChest = s);
        this.addEquipField("fallen_fmequip.equip_legs", "fallen_fmequip.equip_legs.desc", e -> emptyIfNull(e.equipLegs), (e, s) -> e.equipLegs = s);
        this.addEquipField("fallen_fmequip.equip_feet", "fallen_fmequip.equip_feet.desc", e -> emptyIfNull(e.equipFeet), (e, s) -> e.equipFeet = s);
    }

    /**
     * Adds one slot text field. A null input is stored as empty, which the parser treats as an
     * empty slot. The field is inactive while copyLiveEquipmentFromClient is set, since typed
     * values would be ignored then.
     */
    private void addEquipField(String labelKey, String descKey, Function<EquippedPlayerEntityElement, String> getter, BiConsumer<EquippedPlayerEntityElement, String> setter) {
        ContextMenu.ClickableContextMenuEntry<?> e = this.addGenericStringInputContextMenuEntryTo(
                        this.rightClickMenu,
                        labelKey,
                        (editor) -> editor instanceof EquippedPlayerEditorElement,
                        (editor) -> getter.apply((EquippedPlayerEntityElement) editor.element),
                        (ed, s) -> setter.accept((EquippedPlayerEntityElement) ed.element, Objects.requireNonNullElse(s, "")),
                        null,
                        false,
                        true,
                        Component.m_237115_(labelKey),
                        true,
                        null,
                        null,
                        null)
                .setIsActiveSupplier((menu, entry) -> !this.getElement().copyLiveEquipmentFromClient);
        // entry.isActive() reflects the supplier set just above, so while live copy is on, the
        // tooltip explains why the field cannot be edited.
        e.setTooltipSupplier((menu, entry) -> {
            if (entry.isActive()) {
                return Tooltip.of(LocalizationUtils.splitLocalizedLines(descKey));
            }
            return Tooltip.of(LocalizationUtils.splitLocalizedLines("fallen_fmequip.equip_blocked_live.desc"));
        });
    }

    /**
     * This unchecked cast holds because the constructor accepts only an
     * EquippedPlayerEntityElement.
     */
    @Override
    @NotNull
    public EquippedPlayerEntityElement getElement() {
        //noinspection ConstantConditions
        return (EquippedPlayerEntityElement) this.element;
    }

}
