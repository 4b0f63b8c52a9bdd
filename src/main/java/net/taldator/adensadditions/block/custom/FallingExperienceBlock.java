/*
 * A falling block that adds experience orbs on top of the parent's drop handling, with the amount
 * drawn at random from the range given to the constructor.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingExperienceBlock extends FallingBlock {
    private final UniformInt xpRange;

    public FallingExperienceBlock(BlockBehaviour.Properties pProperties, UniformInt xpRange) {
        super(pProperties);
        this.xpRange = xpRange;
    }

    @Override
    public void m_213646_(BlockState pState, ServerLevel pLevel, BlockPos pPos, ItemStack pStack, boolean pDropExperience) {
        super.m_213646_(pState, pLevel, pPos, pStack, pDropExperience);

        // Both tests must pass: a drop flagged for no experience, or a tool with any level of the
        // checked enchantment, gives no orbs.
        if (pDropExperience
                && EnchantmentHelper.m_44843_(
                        Enchantments.f_44985_, pStack
                ) == 0) {
            // A fresh value is sampled on each drop from the level's random source.
            int xpAmount = this.xpRange.m_214085_(pLevel.f_46441_);
            ExperienceOrb.m_147082_(pLevel, pPos.m_252807_(), xpAmount);
        }
    }
}
