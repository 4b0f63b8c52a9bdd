package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;

/**
 * Using Items.f_42590_ on this block turns it into COMPOSITE_CONDUCTOR and hands out one
 * LIGHTNING_BOTTLE. Any other held item gives PASS.
 */
public class ConductorBlock extends Block {
    public ConductorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        // Check if using the charging bottle
        if (heldItem.m_41720_() == Items.f_42590_) {
            // Every change is gated on f_46443_ being false. The return value below is still
            // produced for both values.
            if (!level.f_46443_) {
                // Consume the bottle if not in creative
                if (!player.m_7500_()) {
                    // One item is taken from the held stack. This is skipped when m_7500_ is true.
                    heldItem.m_41774_(1);
                }

                // Give the player a Charged Essence
                ItemStack chargedEssence = new ItemStack(ModItems.LIGHTNING_BOTTLE.get());
                // When this returns false, the same stack goes to m_36176_ instead, so one of the
                // two paths always receives it.
                if (!player.m_150109_().m_36054_(chargedEssence)) {
                    player.m_36176_(chargedEssence, false);
                }

                // Transform the block
                level.m_7731_(pos, ModBlocks.COMPOSITE_CONDUCTOR.get().m_49966_(), 3); // 3 = update blocks

                // Play effects
                level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            // Reached for both values of f_46443_ once the item matches, so PASS below applies
            // only to other items.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }
}
