/*
 * Tests the equipped player element from mod loading through layout text, editor menu, drawing and
 * item parsing. @BeforeAll loads the mod on the client and keeps the registered builder in a
 * static field. load turns key = value lines into an element through that builder, and render
 * returns each draw call as a text line. The tests share global state: registersOnTheClientOnly
 * empties the registry, which later tests survive only through the cached builder, and one test
 * sets the client player and then clears it.
 */
package fallen.fmequip;

import static fallen.fmequip.LayoutItemStackParser.*;
import static org.junit.jupiter.api.Assertions.*;

import de.keksuccino.fancymenu.customization.element.*;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;
import de.keksuccino.fancymenu.util.rendering.ui.contextmenu.v2.ContextMenu.ClickableContextMenuEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;
import standin.Launcher;

class EquipmentJobsTest {
    static EquippedPlayerEntityElementBuilder builder;

    @BeforeAll
    static void startClient() throws Exception {
        // Loading for Dist.CLIENT is what registers the builder; if it did not, getBuilder gives
        // null, which registersOnTheClientOnly asserts against.
        Launcher.loadMod(FallenFancymenuEquipmentMod.class, Dist.CLIENT);
        builder = (EquippedPlayerEntityElementBuilder) ElementRegistry.getBuilder("fallen_fmequip_equipped_player");
    }

    static EquippedPlayerEntityElement load(String block) {
        SerializedElement layout = new SerializedElement();
        // Splits each line at its first " = " only, so a value may itself contain " = ". Lines
        // without it, such as element { and }, are dropped, and the key is trimmed but the value
        // is not: "  slim = false" gives key slim and value false.
        block.lines().map(line -> line.split(" = ", 2)).filter(kv -> kv.length == 2).forEach(kv -> layout.putProperty(kv[0].trim(), kv[1]));
        return builder.deserializeElement(layout);
    }

    static String render(EquippedPlayerEntityElement element) {
        StringBuilder drawn = new StringBuilder();
        // For each render type the buffer lambda returns a consumer that appends "type: what", so
        // every draw call becomes one line, such as an entity texture followed by ": layer cape".
        element.m_88315_(new GuiGraphics(type -> what -> drawn.append(type).append(": ").append(what).append('\n')), 0, 0, 0);
        return drawn.toString();
    }

    @Test
    void registersOnTheClientOnly() throws Exception {
        assertNotNull(builder);
        // The registry is emptied before the server-side load, so finding it still empty
        // afterwards shows that this load registered nothing.
        ElementRegistry.BUILDERS.clear();
        Launcher.loadMod(FallenFancymenuEquipmentMod.class, Dist.DEDICATED_SERVER);
        assertTrue(ElementRegistry.BUILDERS.isEmpty());
    }

    @Test
    void layoutLoadsAndSavesEveryKey() {
        // The text block drops the common indent, which leaves the two-space key indent that
        // SerializedElement.toString writes; keys must be in serialize's order, parent keys first;
        // equip_chest holds SNBT to show that values pass through unchanged.
        String block = """
                element {
                  element_type = fallen_fmequip_equipped_player
                  copy_client_player = true
                  slim = false
                  equip_main_hand = a
                  equip_off_hand = b
                  equip_head = c
                  equip_chest = {id:"d"}
                  equip_legs = e
                  equip_feet = f
                  copy_live_equipment_from_client = true
                }""";
        assertEquals(block, builder.serialize(load(block)).toString());
        EquippedPlayerEntityElement missing = load("slim = true");
        assertTrue(missing.equipFeet.isEmpty() && !missing.copyLiveEquipmentFromClient);
    }

    @Test
    void editorAddsTheSwitchAndSixFieldsAfterTheStockEntries() {
        EquippedPlayerEntityElement element = builder.buildDefaultInstance();
        EquippedPlayerEditorElement editor = builder.wrapIntoEditorElement(element, new LayoutEditorScreen());
        editor.init();
        // The replace strips the prefix fallen_fmequip.equip_, so fallen_fmequip.equip_main_hand
        // shows as main_hand; other ids stay whole. This list fixes the indices 2 and 8 used
        // below.
        assertEquals("[copy_client_player, fallen_fmequip_equip_separator, fallen_copy_live_gear, main_hand, off_hand, head, chest, legs, feet]",
                editor.rightClickMenu.entries.stream().map(entry -> entry.id.replace("fallen_fmequip.equip_", "")).toList().toString());
        var live = (ClickableContextMenuEntry<?>) editor.rightClickMenu.entries.get(2);
        var feet = (ClickableContextMenuEntry<?>) editor.rightClickMenu.entries.get(8);
        assertEquals("[Copy Live Gear: Off, Main Hand Item, Off Hand Item, Head Armor, Chest Armor, Leg Armor, Feet Armor]", editor.rightClickMenu.entries
                .subList(2, 9).stream().map(entry -> ((ClickableContextMenuEntry<?>) entry).getLabel()).toList().toString());
        feet.input("a");
        assertEquals("a", element.equipFeet);
        feet.reset();
        assertEquals("", element.equipFeet);
        // The switch ignores the typed value and flips, so null turns live copy on.
        live.input(null);
        // With live copy on, the feet entry is inactive, so this input is dropped and its tooltip
        // explains why.
        feet.input("a");
        assertEquals("", element.equipFeet);
        assertEquals("Not editable while Copy Live Gear is on.", feet.getTooltip().toString());
        element.copyLiveEquipmentFromClient = false;
        element.copyClientPlayer = true;
        assertTrue(feet.isActive());
    }

    @Test
    void heldGearAnswersTheHandGettersAndIsDrawnAfterTheBody() {
        EquippedPlayerEntityElement element = load("equip_main_hand = minecraft:iron_sword\nequip_off_hand = minecraft:shield");
        String[] drawn = render(element).split("\n");
        var properties = element.normalRenderer.properties;
        assertEquals("minecraft:iron_sword", toLayoutString(properties.getItemInHand(InteractionHand.MAIN_HAND)));
        assertEquals("minecraft:shield", toLayoutString(properties.getItemInHand(InteractionHand.OFF_HAND)));
        assertEquals("minecraft:shield", toLayoutString(properties.getOffhandItem()));
        // Each call builds a fresh stack, so changing a returned stack cannot change the preview's
        // item.
        assertNotSame(properties.getOffhandItem(), properties.getOffhandItem());
        // drawn[0] to drawn[3] are the body, the right-hand sword, the left-hand shield and the
        // cape, so held items are drawn after the body and before the layers.
        assertTrue(drawn[0].contains("player#main") && drawn[3].endsWith("layer cape"));
        assertTrue(drawn[1].startsWith("item minecraft:iron_sword: THIRD_PERSON_RIGHT_HAND") && drawn[2].startsWith("item minecraft:shield: THIRD_PERSON_LEFT_HAND"));
        element.equipMainHand = element.equipOffHand = "";
        render(element);
        assertTrue(properties.getItemInHand(InteractionHand.MAIN_HAND).m_41619_() && properties.getOffhandItem().m_41619_());
    }

    @Test
    void gearReachesBothRenderersOrCopiesTheLivePlayer() {
        EquippedPlayerEntityElement element = load("equip_head = minecraft:iron_helmet");
        render(element);
        var normal = (PlayerEntityEquipmentAccess) element.normalRenderer.properties;
        var slim = (PlayerEntityEquipmentAccess) element.slimRenderer.properties;
        assertEquals("minecraft:iron_helmet", toLayoutString(normal.fallen_fmequip$getPreviewHead()));
        element.copyLiveEquipmentFromClient = true;
        render(element);
        // With live copy on and no client player, the layout's helmet string is not used and the
        // head stays empty.
        assertTrue(normal.fallen_fmequip$getPreviewHead().m_41619_());
        LocalPlayer player = new LocalPlayer();
        player.equipment.put(EquipmentSlot.LEGS, parse("minecraft:iron_leggings"));
        Minecraft.m_91087_().f_91074_ = player;
        render(element);
        Minecraft.m_91087_().f_91074_ = null;
        // The preview still reads as the plain id after the player's own stack is raised to five,
        // so it holds a copy. The slim renderer got the leggings although slim is off, so both
        // renderers are fed.
        player.m_6844_(EquipmentSlot.LEGS).setCount(5);
        assertEquals("minecraft:iron_leggings", toLayoutString(slim.fallen_fmequip$getPreviewLegs()));
    }

    @Test
    void parserReadsIdsAndSnbtAndWritesThemBack() {
        assertEquals("minecraft:iron_sword", toLayoutString(parse(" minecraft:iron_sword ")));
        for (String snbt : new String[] {"{id:\"minecraft:iron_sword\",Count:2b}", "{id:\"minecraft:iron_boots\",Count:1b,tag:{Damage:3}}"}) {
            // SNBT with a count above one or with a tag comes back unchanged after parsing and
            // writing twice.
            assertEquals(snbt, toLayoutString(parse(toLayoutString(parse(snbt)))));
        }
        for (String empty : new String[] {null, " ", "{id:", "{id:\"minecraft:iron_sword\"}", "Bad Id!", "minecraft:nothing", "minecraft:air"}) {
            // Null, blank, broken SNBT, SNBT without Count, an id with illegal characters, an
            // unregistered id and air all give the empty stack; the string is the failure message.
            assertTrue(parse(empty).m_41619_(), empty);
        }
    }

    @Test
    void armorIsDrawnPerSlotWithItsTexturePartsAndTint() {
        BuiltInRegistries.f_257033_.register(new ResourceLocation("testmod", "ruby_helmet"), new ArmorItem(() -> "testmod:ruby", EquipmentSlot.HEAD));
        EquippedPlayerEntityElement element = load("equip_head = testmod:ruby_helmet\nequip_chest = minecraft:iron_chestplate\n"
                + "equip_legs = {id:\"minecraft:leather_leggings\",Count:1b,tag:{display:{color:16711680}}}\nequip_feet = minecraft:leather_boots");
        // Head and chest use the outer layer_1 model and legs use the inner layer_2. Display color
        // 16711680 is 0xFF0000, which gives tint 1 0 0, while the _overlay texture stays untinted.
        assertTrue(render(element).contains("""
                armor testmod:textures/models/armor/ruby_layer_1.png: minecraft:player#outer_armor [head, hat] tint 1.000 1.000 1.000 1.000
                armor minecraft:textures/models/armor/iron_layer_1.png: minecraft:player#outer_armor [body, right_arm, left_arm] tint 1.000 1.000 1.000 1.000
                armor minecraft:textures/models/armor/leather_layer_2.png: minecraft:player#inner_armor [body, right_leg, left_leg] tint 1.000 0.000 0.000 1.000
                armor minecraft:textures/models/armor/leather_layer_2_overlay.png: minecraft:player#inner_armor [body, right_leg, left_leg] tint 1.000 1.000 1.000 1.000
                armor minecraft:textures/models/armor/leather_layer_1.png: minecraft:player#outer_armor [right_leg, left_leg] tint 0.627 0.396 0.251 1.000
                """));
        // Boots in the head slot are not drawn there: the line after the body is the chestplate,
        // now on the player_slim model.
        element.equipHead = "minecraft:iron_boots";
        element.slim = true;
        assertTrue(render(element).split("\n")[1].contains("iron_layer_1.png: minecraft:player_slim#outer_armor [body,"));
        element.slimRenderer.properties.spectator = true;
        assertEquals(1, render(element).lines().count());
        element.slimRenderer.properties.spectator = false;
        // Invisible hides the body and armor but still draws the cape layer.
        element.slimRenderer.properties.invisible = true;
        assertEquals("entity minecraft:textures/entity/player/slim/steve.png: layer cape\n", render(element));
    }
}
