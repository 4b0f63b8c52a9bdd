/*
 * Trades one of the held item for an amulet when it is used on a Perithyst cluster, leaving the
 * clicked block in place. On the server it shrinks the held stack, gives the TRANSFORMATIONS
 * result to the player or drops it, and plays a sound. On the client it spawns 20 bone particles
 * above the block. A block not in the table yields PASS on both sides.
 */
package net.taldator.adensadditions.item.custom;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;

public class DiscardedSwitchItem extends Item {
    /**
     * Map.of makes an immutable table whose two get() calls run when this class is initialised; a
     * new conversion is a new pair here.
     */
    private static final Map<Block, Item> TRANSFORMATIONS = Map.of(ModBlocks.PERITHYST_CLUSTER.get(), ModItems.PERITHYST_AMULET.get());
    public DiscardedSwitchItem(Properties properties) {
        super(properties);
    }

    /**
     * A listed block returns SUCCESS on both sides, so the client and server each run their own
     * branch.
     */
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);
        Block clickedBlock = clickedState.m_60734_();

        if (TRANSFORMATIONS.containsKey(clickedBlock)) {
            if (!level.m_5776_()) {
                // Perform transformation
                Item newItem = TRANSFORMATIONS.get(clickedBlock);
                // The held stack shrinks before the amulet is handed out, so a stack of one
                // empties here.
                context.m_43722_().m_41774_(1);
                ItemStack amulet = new ItemStack(newItem);
                // A full inventory drops the amulet at the player instead.
                if (!context.m_43723_().m_150109_().m_36054_(amulet)) {
                    context.m_43723_().m_36176_(amulet, false);
                }

                // Play sound
                level.m_247517_(null, clickedPos, SoundEvents.f_11998_, SoundSource.BLOCKS);
            } else {
                // Spawn bone particles on the client side
                for (int i = 0; i < 20; i++) { // Spawn 20 particles
                    // The +0.5 and -0.5 cancel, so x and z are the block corner plus the random
                    // term, while y starts 0.7 above the block's base.
                    double x = clickedPos.m_123341_() + 0.5 + level.f_46441_.m_188500_() * 1.0 - 0.5;
                    double y = clickedPos.m_123342_() + 0.7 + level.f_46441_.m_188500_() * 0.6; // Slightly above the block
                    double z = clickedPos.m_123343_() + 0.5 + level.f_46441_.m_188500_() * 1.0 - 0.5;
                    // Each velocity component is the m_188583_ value scaled by 0.04.
                    double dx = level.f_46441_.m_188583_() * 0.04;
                    double dy = level.f_46441_.m_188583_() * 0.04;
                    double dz = level.f_46441_.m_188583_() * 0.04;

                    level.m_7106_(ModParticles.BONE_PARTICLES.get(), x, y, z, dx, dy, dz);
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
