/*
 * Defines a layout element type that adds six equipment strings and a live-copy flag to the player
 * preview. buildDefaultInstance makes the EquippedPlayerEntityElement that deserializeElement
 * fills, first with the parent's keys and then with its own. serializeElement writes those same
 * seven keys after the parent's, so a saved block reads back into the same values.
 * wrapIntoEditorElement hands the element to EquippedPlayerEditorElement, and the name and
 * description come from translation keys.
 */
package fallen.fmequip;

import de.keksuccino.fancymenu.customization.element.AbstractElement;
import de.keksuccino.fancymenu.customization.element.SerializedElement;
import de.keksuccino.fancymenu.customization.element.elements.playerentity.PlayerEntityElement;
import de.keksuccino.fancymenu.customization.element.elements.playerentity.PlayerEntityElementBuilder;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;
import de.keksuccino.fancymenu.util.LocalizationUtils;

import java.util.Objects;

import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds on FancyMenu's player preview type, so its stock keys load and save as there; the six slot
 * strings and the live-copy switch add one key each.
 */
public class EquippedPlayerEntityElementBuilder extends PlayerEntityElementBuilder {

    /**
     * The element_type value written into saved layouts, and the key the element registry stores
     * this builder under; changing it leaves blocks saved with the old value without a builder.
     */
    public static final String IDENTIFIER = "fallen_fmequip_equipped_player";

    @Override
    public @NotNull String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public @NotNull EquippedPlayerEntityElement buildDefaultInstance() {
        return new EquippedPlayerEntityElement(this);
    }

    /** A key the layout lacks leaves the field's default. */
    @Override
    public @NotNull EquippedPlayerEntityElement deserializeElement(@NotNull SerializedElement serialized) {
        // The cast holds only while the parent's deserializeElement creates its element through
        // buildDefaultInstance, which this class overrides; the parent also fills
        // copy_client_player and slim.
        EquippedPlayerEntityElement element = (EquippedPlayerEntityElement) super.deserializeElement(serialized);
        // requireNonNullElse replaces only null, so a key that is present with an empty value
        // still overwrites the default with an empty string.
        element.equipMainHand = Objects.requireNonNullElse(serialized.getValue("equip_main_hand"), element.equipMainHand);
        element.equipOffHand = Objects.requireNonNullElse(serialized.getValue("equip_off_hand"), element.equipOffHand);
        element.equipHead = Objects.requireNonNullElse(serialized.getValue("equip_head"), element.equipHead);
        element.equipChest = Objects.requireNonNullElse(serialized.getValue("equip_chest"), element.equipChest);
        element.equipLegs = Objects.requireNonNullElse(serialized.getValue("equip_legs"), element.equipLegs);
        element.equipFeet = Objects.requireNonNullElse(serialized.getValue("equip_feet"), element.equipFeet);
        // Only the exact text true turns the switch on; any other present value, such as TRUE,
        // turns it off, and a missing key keeps the default.
        String live = serialized.getValue("copy_live_equipment_from_client");
        if (live != null) {
            element.copyLiveEquipmentFromClient = "true".equals(live);
        }
        return element;
    }

    @Override
    protected @NotNull SerializedElement serializeElement(@NotNull PlayerEntityElement element, @NotNull SerializedElement serializeTo) {
        // The parent writes first, so its keys come before the seven added here in the written
        // block.
        super.serializeElement(element, serializeTo);
        EquippedPlayerEntityElement equipped = (EquippedPlayerEntityElement) element;
        serializeTo.putProperty("equip_main_hand", equipped.equipMainHand);
        serializeTo.putProperty("equip_off_hand", equipped.equipOffHand);
        serializeTo.putProperty("equip_head", equipped.equipHead);
        serializeTo.putProperty("equip_chest", equipped.equipChest);
        serializeTo.putProperty("equip_legs", equipped.equipLegs);
        serializeTo.putProperty("equip_feet", equipped.equipFeet);
        // Writes true or false, the two forms deserializeElement reads back.
        serializeTo.putProperty("copy_live_equipment_from_client", String.valueOf(equipped.copyLiveEquipmentFromClient));
        return serializeTo;
    }

    @Override
    public @NotNull EquippedPlayerEditorElement wrapIntoEditorElement(@NotNull PlayerEntityElement element, @NotNull LayoutEditorScreen editor) {
        return new EquippedPlayerEditorElement((EquippedPlayerEntityElement) element, editor);
    }

    @Override
    public @NotNull Component getDisplayName(@Nullable AbstractElement element) {
        return Component.m_237115_("fallen_fmequip.equipped_player");
    }

    @Override
    public @NotNull Component[] getDescription(@Nullable AbstractElement element) {
        return LocalizationUtils.splitLocalizedLines("fallen_fmequip.equipped_player.desc");
    }
}
