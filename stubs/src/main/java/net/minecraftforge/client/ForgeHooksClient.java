// Stand-in: Forge's armor hooks; no stand-in item names its own model or texture.
package net.minecraftforge.client;

import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class ForgeHooksClient {
    public static Model getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) { return model; }

    public static String getArmorTexture(LivingEntity entity, ItemStack stack, String texture, EquipmentSlot slot, String type) { return texture; }

    /**
     * Forge instead puts base before the path, keeping any namespace.
     */
    public static String fixDomain(String base, String complex) { return complex.contains(":") ? complex : base + ":" + complex; }
}
