/*
 * Arrow item whose fired projectile is a PerithystArrowEntity, created in the shooter's level; the
 * stack argument is ignored, so nothing from it is carried to the entity.
 */
package net.taldator.adensadditions.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;

import org.jetbrains.annotations.NotNull;

public class PerithystProjectileItem extends ArrowItem {

    public PerithystProjectileItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public @NotNull AbstractArrow m_6394_(@NotNull Level level, @NotNull ItemStack stack, @NotNull LivingEntity shooter)
    {
        return new PerithystArrowEntity(level, shooter);
    }
}
