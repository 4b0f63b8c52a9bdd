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
 * Right-clicking with a glass bottle turns the bottle into a lightning bottle and puts this block
 * back to the conductor's default state.
 */
public class CompositeConductorBlock extends Block {
    public CompositeConductorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the hand that fired this interaction is checked, so a bottle in the other hand does
        // not count.
        ItemStack heldItem = pPlayer.m_21120_(pHand);

        // Check if the player is holding a Glass Bottle
        if (heldItem.m_41720_() == Items.f_42590_) {
            // We only want to run this code on the Server side!
            if (!pLevel.f_46443_) {

                // 1. Consume the Glass Bottle (if not in Creative)
                if (!pPlayer.m_7500_()) {
                    // In Creative the bottle is kept but the essence is still given, so one bottle
                    // yields any number of essences.
                    heldItem.m_41774_(1);
                }

                // 2. Give the player the Charged Essence
                ItemStack chargedEssence = new ItemStack(ModItems.LIGHTNING_BOTTLE.get());
                if (!pPlayer.m_150109_().m_36054_(chargedEssence)) {
                    // If inventory is full, drop it at their feet
                    pPlayer.m_36176_(chargedEssence, false);
                }

                // 3. Reset the block to the default Composite Conductor state
                pLevel.m_7731_(pPos, ModBlocks.COMPOSITE_CONDUCTOR.get().m_49966_(), 3);

                // 4. Play sound effects
                pLevel.m_5594_(null, pPos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0f, 1.0f);
                pLevel.m_5594_(null, pPos, SoundEvents.f_11887_, SoundSource.BLOCKS, 1.0f, 1.0f);
            }

            // Tell the game the interaction was successful on both sides so the hand swings
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }

        // If they aren't holding a bottle, do nothing
        return InteractionResult.PASS;
    }
}
