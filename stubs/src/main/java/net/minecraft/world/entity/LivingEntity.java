// Stand-in: Minecraft's LivingEntity.
package net.minecraft.world.entity;

public abstract class LivingEntity {
}
