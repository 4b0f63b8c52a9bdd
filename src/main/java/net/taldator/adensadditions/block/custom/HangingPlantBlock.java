/*
 * Models a hanging plant that forms vertical columns beneath a solid block. A boolean TIP state
 * marks the lowest block of each column. Placement, neighbour updates and bonemeal growth keep TIP
 * true only on a block with no plant directly beneath it. The private column walk finds that
 * bottom block, so bonemeal extends the column one block downward. Only tip blocks emit the
 * dripping particle on animation ticks.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.taldator.adensadditions.particle.ModParticles;

public class HangingPlantBlock extends Block implements BonemealableBlock {

    /**
     * True on the bottom block of a column and false on any block that has the same plant directly
     * below it.
     */
    public static final BooleanProperty TIP = BooleanProperty.m_61465_("tip");

    public HangingPlantBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);

        // Default states start as tips, so placement and growth only override TIP when a plant
        // lies below.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TIP, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(TIP);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos pos = pContext.m_8083_();
        Level level = pContext.m_43725_();

        BlockPos up = pos.m_7494_();
        BlockPos down = pos.m_7495_();
        BlockState upState = level.m_8055_(up);
        BlockState downState = level.m_8055_(down);

        // You are only allowed to place this block IF
        // The block above is also this block
        // The block above is not air
        if (!upState.m_60713_(this) && upState.m_60795_()) {
            // A null state cancels the placement, so the plant can never be placed with air above
            // it.
            return null;
        }

        // If above is this plant, update it since it is no longer a tip
        if (upState.m_60713_(this)) {
            // The block above stops being the tip because the new block now hangs under it; flag 3
            // updates neighbours and sends the change to clients.
            level.m_7731_(up, upState.m_61124_(TIP, false), 3);
        }

        // The new block is a tip unless it is placed above an existing plant, for example when
        // filling a gap in a column.
        boolean isTip = !downState.m_60713_(this);

        return this.m_49966_().m_61124_(TIP, isTip);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // You are only allowed to survive IF
        // The block above is also this block
        // The block above is not air
        BlockState upState = pLevel.m_8055_(pPos.m_7494_());
        return upState.m_60713_(this) || !upState.m_60795_();
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighbourState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighbourPos) {
        // Only a change above can remove support. Returning air breaks this block, which sends the
        // same UP check to the plant beneath, so everything below a removed anchor collapses block
        // by block.
        if (pDirection == Direction.UP && !this.m_7898_(pState, pLevel, pCurrentPos)) {
            return Blocks.f_50016_.m_49966_();
        } else if (pDirection == Direction.DOWN) {
            // A change below recomputes TIP from the block there, so cutting the bottom block
            // makes the next one up the tip.
            BlockState downState = pLevel.m_8055_(pCurrentPos.m_7495_());
            if (downState.m_60713_(this)) {
                return pState.m_61124_(TIP, false);
            } else {
                return pState.m_61124_(TIP, true);
            }
        }

        return pState;
    }

    @Override
    public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) {
        BlockPos tipPos = this.findLowestTip(pLevel, pPos);
        // Bonemeal applies only when the column's bottom block has empty space directly under it.
        return tipPos != null && pLevel.m_46859_(tipPos.m_7495_());
    }

    @Override
    public boolean m_214167_(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        BlockPos tipPos = this.findLowestTip(pLevel, pPos);
        if (tipPos == null) {
            return;
        }
        BlockPos growPos = tipPos.m_7495_();
        if (pLevel.m_46859_(growPos)) {
            BlockState oldTip = pLevel.m_8055_(tipPos);
            // The old tip is cleared before the new tip is placed below it, so the column keeps a
            // single TIP block at its end.
            pLevel.m_7731_(tipPos, oldTip.m_61124_(TIP, false), 3);
            pLevel.m_7731_(growPos, this.m_49966_().m_61124_(TIP, true), 3);
        }
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if (!pState.m_61143_(TIP)) {
            return;
        }

        // About 15% of animation ticks on a tip spawn one particle. Its x and z stay within 0.1 of
        // the block centre, and y is 0.8 above the block base.
        if (pRandom.m_188501_() < 0.15f) {
            double x = pPos.m_123341_() + 0.5 + (pRandom.m_188500_() - 0.5) * 0.2;
            double y = pPos.m_123342_() + 0.8;
            double z = pPos.m_123343_() + 0.5 + (pRandom.m_188500_() - 0.5) * 0.2;

            // Downward speed ranges from -0.03 to just above -0.05.
            double velocityY = -0.03 - (pRandom.m_188500_() * 0.02);

            pLevel.m_7106_(ModParticles.AMETHYST_PARTICLES.get(), x, y, z, 0, velocityY, 0);
        }
    }

    /**
     * Walks down while the block below is this plant, then returns an immutable copy of the last
     * position, or null if pPos itself is not this plant. Example: a column at y=10..7, started
     * from y=9, steps to 8 and then 7, stops because y=6 is not the plant, and returns y=7.
     */
    private BlockPos findLowestTip(LevelReader pLevel, BlockPos pPos) {
        BlockPos.MutableBlockPos currentPos = pPos.m_122032_();

        while (pLevel.m_8055_(currentPos.m_7495_()).m_60713_(this)) {
            currentPos.m_122173_(Direction.DOWN);
        }

        BlockState state = pLevel.m_8055_(currentPos);
        if (state.m_60713_(this)) {
            return currentPos.m_7949_();
        }

        return null;
    }
}
