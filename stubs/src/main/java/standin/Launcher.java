// Stand-in host: the start. It does the host's part: Forge's, FancyMenu's (layouts, editor) and the game's.
package standin;

import de.keksuccino.fancymenu.customization.element.*;
import de.keksuccino.fancymenu.customization.element.editor.AbstractEditorElement;
import de.keksuccino.fancymenu.customization.element.elements.playerentity.PlayerEntityElement;
import de.keksuccino.fancymenu.customization.layout.editor.LayoutEditorScreen;
import de.keksuccino.fancymenu.util.rendering.ui.contextmenu.v2.ContextMenu;
import java.io.InputStreamReader;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Launcher {
    /** Args: a layout file, then --player SLOT=item_id,..., --editor, --flip id, --type id=text, --reset id. */
    public static void main(String[] args) throws Exception {
        loadMod(Class.forName("fallen.fmequip.FallenFancymenuEquipmentMod"), Dist.CLIENT);
        List<String[]> actions = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--player")) {
                LocalPlayer player = new LocalPlayer();
                for (String slotAndItem : args[++i].split(",")) {
                    String[] parts = slotAndItem.split("=");
                    player.equipment.put(EquipmentSlot.valueOf(parts[0]), new ItemStack(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.m_135820_(parts[1]))));
                }
                Minecraft.m_91087_().f_91074_ = player;
                Minecraft.m_91087_().f_91073_ = new ClientLevel();
            } else {
                actions.add(args[i].equals("--editor") ? new String[] {"", ""} : new String[] {args[i], args[++i]});
            }
        }
        for (AbstractElement element : readLayout(Path.of(args[0]))) {
            System.out.println("== " + element.builder.getDisplayName(element));
            if (!actions.isEmpty()) {
                @SuppressWarnings({"rawtypes", "unchecked"})
                AbstractEditorElement editor = ((ElementBuilder) element.builder).wrapIntoEditorElement(element, new LayoutEditorScreen());
                editor.init();
                for (String[] action : actions) {
                    String id = action[1].split("=")[0];
                    // Menu entries are run from command-line actions instead of clicks: each
                    // action acts on every entry whose id matches, and an id that no entry has
                    // does nothing.
                    editor.rightClickMenu.entries.stream().filter(e -> e.id.equals(id)).map(e -> (ContextMenu.ClickableContextMenuEntry<?>) e).forEach(entry -> {
                        switch (action[0]) {
                            case "--flip" -> entry.input(null);
                            // The text after the first '=' is typed, so "name=Steve" gives id name
                            // and input Steve; any flag other than --flip and --type, such as
                            // --reset, resets.
                            case "--type" -> entry.input(action[1].substring(id.length() + 1));
                            default -> entry.reset();
                        }
                    });
                }
                for (ContextMenu.ContextMenuEntry entry : editor.rightClickMenu.entries) {
                    System.out.println("  menu " + entry.id + (entry instanceof ContextMenu.ClickableContextMenuEntry<?> e ? ": " + e.getLabel()
                            + (e.getValue() == null ? "" : " = \"" + e.getValue() + "\"") + (e.isActive() ? "" : " (inactive)") + " | " + e.getTooltip() : ""));
                }
            }
            List<String> drawn = new ArrayList<>();
            element.m_88315_(new GuiGraphics(type -> what -> drawn.add(type + ": " + what)), 0, 0, 0);
            drawn.forEach(line -> System.out.println("  draw " + line));
            PlayerEntityElement player = (PlayerEntityElement) element;
            var properties = (player.slim ? player.slimRenderer : player.normalRenderer).properties;
            for (ItemStack hand : List.of(properties.getItemInHand(InteractionHand.MAIN_HAND), properties.getOffhandItem())) {
                CompoundTag saved = new CompoundTag();
                hand.m_41739_(saved);
                System.out.println("  hand " + (hand.m_41619_() ? "empty" : saved));
            }
            System.out.println(actions.isEmpty() ? "" : element.builder.serialize(element));
        }
    }

    /** Forge's part: the side, the mod's texts, its @Mod class. */
    public static void loadMod(Class<?> modClass, Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        // Only the en_us texts are read, from the classpath, into one static map, where Minecraft
        // loads the chosen language through its resource manager.
        String lang = "assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        new com.google.gson.JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream(lang), "UTF-8")).getAsJsonObject()
                .entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        modClass.getConstructor().newInstance();
    }

    /** FancyMenu's part: each element { key = value } block, built by its element_type. */
    static List<AbstractElement> readLayout(Path layout) throws Exception {
        List<AbstractElement> elements = new ArrayList<>();
        SerializedElement block = null;
        for (String line : Files.readAllLines(layout)) {
            String[] keyValue = line.trim().split("\\s*=\\s*", 2);
            if (line.trim().equals("element {")) {
                block = new SerializedElement();
            } else if (block != null && line.trim().equals("}")) {
                ElementBuilder<?, ?> builder = ElementRegistry.getBuilder(block.getValue("element_type"));
                if (builder != null) {
                    elements.add(builder.deserializeElement(block));
                }
                block = null;
            } else if (block != null && keyValue.length == 2) {
                block.putProperty(keyValue[0], keyValue[1]);
            }
        }
        return elements;
    }
}
