// Stand-in: Minecraft's item registry, with a handful of vanilla items; an unknown id gives air.
package net.minecraft.core.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
    public static final ItemRegistry f_257033_ = new ItemRegistry();

    static {
        f_257033_.register(ResourceLocation.m_135820_("air"), Items.f_41852_);
        String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            String piece = pieces[slot.ordinal() - 2];
            f_257033_.register(ResourceLocation.m_135820_("iron_" + piece), new ArmorItem(() -> "iron", slot));
            f_257033_.register(ResourceLocation.m_135820_("leather_" + piece), new DyeableArmorItem(() -> "leather", slot));
        }
        f_257033_.register(ResourceLocation.m_135820_("iron_sword"), new Item());
        f_257033_.register(ResourceLocation.m_135820_("shield"), new Item());
    }

    public static class ItemRegistry {
        private final HashMap<ResourceLocation, Item> items = new HashMap<>();
        private final HashMap<Item, ResourceLocation> ids = new HashMap<>();

        public void register(ResourceLocation id, Item item) {
            items.put(id, item);
            ids.put(item, id);
        }

        public Item m_7745_(ResourceLocation id) { return items.getOrDefault(id, Items.f_41852_); }
        /**
         * An unregistered item gives null here, where Minecraft's defaulted item registry gives
         * the air id.
         */
        public ResourceLocation m_7981_(Item item) { return ids.get(item); }
    }
}
