/*
 * A falling block that adds an experience drop, sampled from a per-instance range, on top of the
 * superclass drops whenever its break qualifies.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class PrimordialSandBlock extends FallingBlock {
    /**
     * Sampled once per qualifying break with the level's random.
     */
    private final UniformInt xpRange;

    public PrimordialSandBlock(Properties pProperties, UniformInt xpRange) {
        super(pProperties);
        this.xpRange = xpRange;
    }

    @Override
    public void m_213646_(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, level, pos, stack, dropExperience);

        // Experience spawns only when dropExperience is true and the breaking stack has level 0 of
        // Enchantments.f_44985_. With any higher level, only the superclass drops happen.
        if (dropExperience && EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack) == 0) {
            int exp = this.xpRange.m_214085_(level.f_46441_);
            ExperienceOrb.m_147082_(level, pos.m_252807_(), exp);
        }
    }
}
