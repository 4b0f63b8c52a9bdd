/*
 * A socket block with one boolean FILLED state that players toggle by hand. Right-clicking an
 * empty socket with a peridot fills it and uses up the item. Right-clicking a filled socket with
 * an empty hand empties it and gives a peridot back. On random ticks, a filled socket checks its
 * four horizontal neighbours for a Blocks.f_152491_ block standing on Blocks.f_50684_. With a
 * chance scaled by how many filled sockets surround that block, it turns the block into budding
 * perithyst and empties one of those sockets. The static helpers count and consume the sockets
 * around any given position.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

public class PeridotSocketBlock extends Block {

    /**
     * FILLED is the only state this block carries; the constructor makes false the default, so
     * newly placed sockets start empty.
     */
    public static final BooleanProperty FILLED = BooleanProperty.m_61465_("filled");

    public PeridotSocketBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(FILLED, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(hand);
        boolean isFilled = state.m_61143_(FILLED);

        // Filling logic
        if (!isFilled && itemstack.m_150930_(ModItems.PERIDOT.get())) {
            // Block changes, sounds and inventory changes run only on the server; the client skips
            // them and just returns a result.
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(FILLED, true), 3);
                level.m_5594_(null, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 1.0F, 1.0F);

                // The held stack shrinks by one unless the abilities flag f_35937_ is set, in
                // which case the peridot is kept.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Removing logic
        else if (isFilled && itemstack.m_41619_()) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(FILLED, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 1.0F);

                // Return peridot item to the player's inventory, or drop it there when it is full
                ItemStack peridot = new ItemStack(ModItems.PERIDOT.get());
                // The returned peridot is a new one-item stack, not the stack that was inserted
                // earlier.
                if (!player.m_150109_().m_36054_(peridot)) {
                    player.m_36176_(peridot, false);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Every other case, such as an empty socket clicked with a non-peridot item, passes so
        // other handling can run.
        return InteractionResult.PASS;
    }

    // Random tick growth: a filled socket may turn a neighbouring block into budding perithyst
    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {

        // Empty sockets never convert anything.
        if (!pState.m_61143_(FILLED)) {
            return;
        }

        for (Direction dir : Direction.Plane.HORIZONTAL) {
            BlockPos neighborPos = pPos.m_121945_(dir);
            BlockState neighborState = pLevel.m_8055_(neighborPos);

            // The target must be a Blocks.f_152491_ block that sits directly on a Blocks.f_50684_
            // block.
            if (neighborState.m_60713_(Blocks.f_152491_) &&
                    pLevel.m_8055_(neighborPos.m_7495_()).m_60713_(Blocks.f_50684_)) {

                // This socket is itself a horizontal neighbour of the target and is filled, so
                // count is at least 1. With two filled sockets the chance is 2 × 0.25 = 0.5, and
                // with four it is 1.0, which the draw below always stays under.
                int count = PeridotSocketBlock.getFilledSocketCount(pLevel, neighborPos);
                if (pRandom.m_188501_() < count * 0.25F) {
                    pLevel.m_7731_(neighborPos,
                            ModBlocks.BUDDING_PERITHYST.get().m_49966_(),
                            3);

                    // This empties one filled socket around the converted block, which may be this
                    // very socket. Sockets are found by position, so the pState argument is not
                    // relied on afterwards.
                    PeridotSocketBlock.tryConsumeRandomSocket(pLevel, neighborPos);

                    pLevel.m_5594_(null, neighborPos, ModSounds.PERITHYST.get(),
                            SoundSource.BLOCKS, 1.0F, 1.0F);

                    // Particle spawn
                    pLevel.m_8767_(ModParticles.BONE_PARTICLES.get(),
                            neighborPos.m_123341_() + 0.5,
                            neighborPos.m_123342_() + 0.6,
                            neighborPos.m_123343_() + 0.5,
                            40,  // particle count
                            0.7, 0.7, 0.7, // spread
                            0.4  // speed
                    );
                    // At most one neighbour is converted per random tick.
                    break;
                }
            }
        }
    }

    // Fetch filled sockets
    public static int getFilledSocketCount(Level level, BlockPos center) {
        // Only the four horizontal neighbours are checked, so the result ranges from 0 to 4;
        // blocks above or below never count.
        int count = 0;
        if (isFilled(level, center.m_122012_())) count++; // North
        if (isFilled(level, center.m_122019_())) count++; // South
        if (isFilled(level, center.m_122029_())) count++; // East
        if (isFilled(level, center.m_122024_())) count++; // West
        return count;
    }

    private static boolean isFilled(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // The block type is checked first because reading FILLED from another block's state would
        // throw.
        return state.m_60734_() instanceof PeridotSocketBlock && state.m_61143_(FILLED);
    }

    // Consume sockets upon growing budding perithyst
    public static void tryConsumeRandomSocket(Level level, BlockPos centerPos) {
        BlockPos[] sockets = {
                centerPos.m_122012_(), // North
                centerPos.m_122019_(), // South
                centerPos.m_122029_(), // East
                centerPos.m_122024_()  // West
        };

        // A random start index, wrapped by modulo, makes each side equally likely to be checked
        // first; for example, start 2 checks East, West, North, South.
        int start = level.f_46441_.m_188503_(4);
        for (int i = 0; i < 4; i++) {
            BlockPos target = sockets[(start + i) % 4];
            BlockState state = level.m_8055_(target);

            if (state.m_60734_() instanceof PeridotSocketBlock && state.m_61143_(FILLED)) {
                level.m_7731_(target, state.m_61124_(FILLED, false), 3);
                level.m_5594_(null, target, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 0.8F);
                // Only the first filled socket found is emptied; if none is filled, nothing
                // changes.
                return;
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering FILLED here is what lets the constructor and the other methods set and read
        // it.
        builder.m_61104_(FILLED);
    }
}
