// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

/** Ammunition: a bow or crossbow shooting it fires the arrow this makes. */
public abstract class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }

    public abstract AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter);
}
