/*
 * Implements an altar block whose FILLED state a player sets by using a peridot on it and clears
 * with an empty hand, getting one peridot back. While filled, the tick method with a ServerLevel
 * looks for a specific block standing on another next to the altar and may turn it into
 * BUDDING_PERITHYST. The odds come from getFilledSocketCount over all altars around that block.
 * Each conversion then calls tryConsumeRandomSocket, so the altars act as shared sockets around
 * the block they touch.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;

public class PeridotFillAltarBlock extends Block {
    /**
     * Cleared by an empty-hand use or by tryConsumeRandomSocket, and set only by a peridot use.
     */
    public static final BooleanProperty FILLED = BooleanProperty.m_61465_("filled");

    public PeridotFillAltarBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(FILLED, false));
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(hand);
        boolean isFilled = state.m_61143_(FILLED);

        // Fill path: only an empty altar takes a peridot, so a filled altar never accepts a second
        // one.
        if (!isFilled && itemstack.m_150930_(ModItems.PERIDOT.get())) {
            // World changes, sound and item use happen only when f_46443_ is false, but both sides
            // return the same result, so both treat the use as handled.
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(FILLED, true), 3);

                level.m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 1.0f, 1.0f);

                // With the f_35937_ ability flag set, the stack is not shrunk and the peridot is
                // kept.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Empty path: one new peridot is handed out, matching the single one taken when filling.
        if (isFilled && itemstack.m_41619_()) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(FILLED, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0f, 1.0f);
                ItemStack peridot = new ItemStack(ModItems.PERIDOT.get());
                // A full inventory drops the peridot at the player instead.
                if (!player.m_150109_().m_36054_(peridot)) {
                    player.m_36176_(peridot, false);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Every other pairing of altar state and held stack leaves the altar alone.
        return InteractionResult.PASS;
    }

    @Override
    public void m_213898_(BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        if (!pState.m_61143_(FILLED)) {
            return;
        }

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pPos.m_121945_(dir);
            BlockState neighborState = pLevel.m_8055_(neighborPos);

            // Only Blocks.f_152491_ resting on Blocks.f_50684_ can convert.
            if (neighborState.m_60713_(Blocks.f_152491_)) {
                BlockState below = pLevel.m_8055_(neighborPos.m_7495_());
                if (below.m_60713_(Blocks.f_50684_)) {

                    // Each filled socket around the neighbour adds a 25% conversion chance
                    int count = getFilledSocketCount(pLevel, neighborPos);
                    // count runs from 0 to 4, so chance is 0.0, 0.25, 0.5, 0.75 or 1.0. With two
                    // filled altars around the neighbour, this altar converts it when the random
                    // float is below 0.5.
                    float chance = 0.25f * count;

                    if (pRandom.m_188501_() < chance) {
                        pLevel.m_7731_(neighborPos, ModBlocks.BUDDING_PERITHYST.get().m_49966_(), 3);

                        // The cost is one filled socket around the converted block, picked at
                        // random, and it need not be this altar.
                        tryConsumeRandomSocket(pLevel, neighborPos);

                        pLevel.m_5594_(null, neighborPos, ModSounds.PERITHYST.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

                        pLevel.m_8767_(ModParticles.BONE_PARTICLES.get(),
                                neighborPos.m_123341_() + 0.5,
                                neighborPos.m_123342_() + 0.6,
                                neighborPos.m_123343_() + 0.5,
                                40, 0.7, 0.7, 0.7, 0.4);

                        // Stops at the first conversion, so one call converts at most one
                        // neighbour.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts filled altars at the four positions given by m_122012_, m_122019_, m_122029_ and
     * m_122024_ of center; any other block there adds nothing.
     */
    public static int getFilledSocketCount(Level level, BlockPos center) {
        int count = 0;

        if (isFilled(level, center.m_122012_())) count++;
        if (isFilled(level, center.m_122019_())) count++;
        if (isFilled(level, center.m_122029_())) count++;
        if (isFilled(level, center.m_122024_())) count++;

        return count;
    }

    private static boolean isFilled(Level level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        // The instanceof check runs first, so FILLED is read only from altar states.
        return s.m_60734_() instanceof PeridotFillAltarBlock && s.m_61143_(FILLED);
    }

    public static void tryConsumeRandomSocket(Level level, BlockPos centerPos) {
        BlockPos[] sockets = {
                centerPos.m_122012_(),
                centerPos.m_122019_(),
                centerPos.m_122029_(),
                centerPos.m_122024_()
        };

        // The wraparound start makes any socket eligible first: start 2 checks sockets 2, 3, 0,
        // then 1.
        int start = level.f_46441_.m_188503_(4);

        for (int i = 0; i < 4; i++) {
            BlockPos target = sockets[(start + i) % 4];
            BlockState state = level.m_8055_(target);

            // Only the first filled socket in that order is emptied; if none is filled, nothing
            // changes.
            if (state.m_60734_() instanceof PeridotFillAltarBlock && state.m_61143_(FILLED)) {
                level.m_7731_(target, state.m_61124_(FILLED, false), 3);

                level.m_5594_(null, target, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0f, 0.8f);
                return;
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, the default state set in the constructor has no FILLED to set.
        builder.m_61104_(FILLED);
    }
}
