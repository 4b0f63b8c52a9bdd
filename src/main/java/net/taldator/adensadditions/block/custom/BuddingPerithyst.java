/*
 * Grows a chain of crystal clusters on a neighbouring block, one stage per successful roll. When
 * the overriding method runs, a 1-in-GROWTH_CHANCE roll picks one of the six directions, and the
 * block on that side is checked. Empty space (as judged by canClusterGrowAtState) starts a SMALL
 * cluster. An existing SMALL, MEDIUM or LARGE cluster is replaced by the next stage, ending at
 * PERITHYST_CLUSTER, but only when its facing equals the chosen direction.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AmethystBlock;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.taldator.adensadditions.block.ModBlocks;

public class BuddingPerithyst extends AmethystBlock {
    /**
     * Bound for the random roll; only a result of 0 passes, so with 5 about one call in five tries
     * to grow.
     */
    public static final int GROWTH_CHANCE = 5;
    /**
     * Kept in a field because values() returns a fresh array on each call.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public BuddingPerithyst(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pRandom.m_188503_(GROWTH_CHANCE) == 0) {
            // The same direction is used both to find the neighbour and as the facing it must
            // have, so only clusters that point away from this block advance.
            Direction direction = DIRECTIONS[pRandom.m_188503_(DIRECTIONS.length)];
            BlockPos blockpos = pPos.m_121945_(direction);
            BlockState blockstate = pLevel.m_8055_(blockpos);
            Block block = null;
            if (canClusterGrowAtState(blockstate)) {
                block = ModBlocks.SMALL_PERITHYST_CLUSTER.get();
            } else if (blockstate.m_60713_(ModBlocks.SMALL_PERITHYST_CLUSTER.get()) && blockstate.m_61143_(AmethystClusterBlock.f_152006_) == direction) {
                block = ModBlocks.MEDIUM_PERITHYST_CLUSTER.get();
            } else if (blockstate.m_60713_(ModBlocks.MEDIUM_PERITHYST_CLUSTER.get()) && blockstate.m_61143_(AmethystClusterBlock.f_152006_) == direction) {
                block = ModBlocks.LARGE_PERITHYST_CLUSTER.get();
            } else if (blockstate.m_60713_(ModBlocks.LARGE_PERITHYST_CLUSTER.get()) && blockstate.m_61143_(AmethystClusterBlock.f_152006_) == direction) {
                block = ModBlocks.PERITHYST_CLUSTER.get();
            }

            if (block != null) {
                // The new stage faces the chosen direction, and its second property is true when
                // the replaced block's fluid type is Fluids.f_76193_.
                BlockState nextState = block.m_49966_()
                        .m_61124_(AmethystClusterBlock.f_152006_, direction)
                        .m_61124_(AmethystClusterBlock.f_152005_, blockstate.m_60819_().m_76152_() == Fluids.f_76193_);
                pLevel.m_46597_(blockpos, nextState);
            }
        }
    }

    public static boolean canClusterGrowAtState(BlockState pState) {
        // && binds tighter than ||, so a state passes if m_60795_ holds, or if it is
        // Blocks.f_49990_ with a fluid amount of exactly 8.
        return pState.m_60795_() || pState.m_60713_(Blocks.f_49990_) && pState.m_60819_().m_76186_() == 8;
    }
}
