/*
 * Implements a budding block whose behaviour depends on PeridotFillAltarBlock.getFilledSocketCount
 * being above zero and the block directly below being Blocks.f_50684_. Under those conditions
 * m_141947_ gives living entities the ABERRANT effect, and m_214162_ spawns terra particles around
 * the block and above it. m_213898_ tries, in order, to turn an f_152599_ block above into
 * composite clumps, turn a flower pot above into POTTED_ANCIENT_PERENNIAL, then grow a perithyst
 * cluster on one random side. The first two attempts end the call when they succeed, and each
 * success may spend one altar socket through tryConsumeRandomSocket, so the block slows down as
 * the altar empties.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AmethystBlock;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;

public class BuddingPerithystBlock extends AmethystBlock {

    public static final int GROWTH_CHANCE = 2;

    /**
     * Cached once so doGrowth can index a random side without calling values() on every tick.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public BuddingPerithystBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_141947_(Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Entity pEntity) {
        // Only acts on the server side and only for living entities; the super call below runs in
        // every case.
        if (!pLevel.m_5776_() && pEntity instanceof LivingEntity) {
            boolean isEnhanced = PeridotFillAltarBlock.getFilledSocketCount(pLevel, pPos) > 0;
            boolean hasEnhancingBlock = pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50684_);

            if (isEnhanced && hasEnhancingBlock) {
                ((LivingEntity) pEntity).m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), 600, 0, true, true));
            }
        }
        super.m_141947_(pLevel, pPos, pState, pEntity);
    }

    public void m_214162_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        int enhancerCount = PeridotFillAltarBlock.getFilledSocketCount(pLevel, pPos);
        boolean hasEnhancingBlock = pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_50684_);

        if (enhancerCount > 0 && hasEnhancingBlock) {
            SimpleParticleType terraParticle = ModParticles.TERRA_PARTICLES.get();

            // Only about 30% of calls spawn this particle; each offset is (r − 0.5) × 1.2, so it
            // lands within 0.6 of the block centre on each axis (r = 0.9 gives +0.48).
            if (pRandom.m_188501_() < 0.3f) {
                double xOffset = (pRandom.m_188500_() - 0.5D) * 1.2D;
                double yOffset = (pRandom.m_188500_() - 0.5D) * 1.2D;
                double zOffset = (pRandom.m_188500_() - 0.5D) * 1.2D;

                double particleX = pPos.m_123341_() + 0.5D + xOffset;
                double particleY = pPos.m_123342_() + 0.5D + yOffset;
                double particleZ = pPos.m_123343_() + 0.5D + zOffset;

                pLevel.m_7106_(terraParticle, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
            }

            BlockPos abovePos = pPos.m_7494_();
            // When the block above is f_152599_, two particles rise from it at 0.05 per tick,
            // within 0.55 of its centre horizontally and between 0.2 and 1.0 above its base.
            if (pLevel.m_8055_(abovePos).m_60713_(Blocks.f_152599_)) {
                for (int i = 0; i < 2; ++i) {
                    double roseX = abovePos.m_123341_() + 0.5D + (pRandom.m_188500_() - 0.5D) * 1.1D;
                    double roseY = abovePos.m_123342_() + 0.2D + pRandom.m_188500_() * 0.8D;
                    double roseZ = abovePos.m_123343_() + 0.5D + (pRandom.m_188500_() - 0.5D) * 1.1D;
                    pLevel.m_7106_(terraParticle, roseX, roseY, roseZ, 0.0D, 0.05D, 0.0D);
                }
            }
        }
    }
    public void m_213898_(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        int enhancerCount = PeridotFillAltarBlock.getFilledSocketCount(pLevel, pPos);
        BlockState belowState = pLevel.m_8055_(pPos.m_7495_());
        boolean hasEnhancingBlock = belowState.m_60713_(Blocks.f_50684_);

        // Without at least one filled socket and the block below, the block does nothing at all,
        // not even cluster growth.
        if (enhancerCount <= 0 || !hasEnhancingBlock) return;
        // Each filled altar socket adds a quarter to the ritual's chances.
        float boostFactor = enhancerCount * 0.25F;

        BlockPos abovePos = pPos.m_7494_();
        BlockState aboveState = pLevel.m_8055_(abovePos);
        // The chance scales with sockets: with 2 filled sockets boostFactor is 0.5, so about half
        // of the ticks that see f_152599_ above replace it.
        if (aboveState.m_60713_(Blocks.f_152599_) && pRandom.m_188501_() < boostFactor) {
            pLevel.m_46597_(abovePos, Blocks.f_50016_.m_49966_());
            pLevel.m_5594_(null, abovePos, ModSounds.MOB_EXPLODE.get(), SoundSource.BLOCKS, 0.8f, 1.2f);
            pLevel.m_8767_(ModParticles.BONE_PARTICLES.get(), abovePos.m_123341_() + 0.5D, abovePos.m_123342_() + 0.5D, abovePos.m_123343_() + 0.5D, 25, 0.3D, 0.3D, 0.3D, 0.2D);
            // This conversion spends a socket only half of the time, while the pot conversion
            // below always spends one.
            if (pRandom.m_188501_() < 0.5f) {
                PeridotFillAltarBlock.tryConsumeRandomSocket(pLevel, pPos);
            }
            this.popItem(pLevel, abovePos, new ItemStack(ModItems.PERIDOT_COMPOSITE_CLUMP.get(), pRandom.m_188503_(2) + 1));
            // Returning here means a tick that converts the block above never also tries the pot
            // or the cluster growth.
            return;
        }

        if (aboveState.m_60734_() instanceof FlowerPotBlock specificPot) {
            // Skips Blocks.f_50276_ and pots already holding the ancient perennial, so a converted
            // pot is never converted again.
            if (specificPot != Blocks.f_50276_ && !aboveState.m_60713_(ModBlocks.POTTED_ANCIENT_PERENNIAL.get())) {
                // Slightly less likely than the conversion above: with 2 sockets the chance is 0.5
                // × 0.9 = 0.45.
                if (pRandom.m_188501_() < boostFactor * 0.9f) {
                    pLevel.m_46597_(abovePos, ModBlocks.POTTED_ANCIENT_PERENNIAL.get().m_49966_());
                    pLevel.m_5594_(null, abovePos, SoundEvents.f_12404_, SoundSource.BLOCKS, 0.7f, 1.2f);
                    pLevel.m_8767_(ModParticles.BONE_PARTICLES.get(), abovePos.m_123341_() + 0.5D, abovePos.m_123342_() + 0.2D, abovePos.m_123343_() + 0.5D, 15, 0.2D, 0.2D, 0.2D, 0.05D);
                    PeridotFillAltarBlock.tryConsumeRandomSocket(pLevel, pPos);
                    return;
                }
            }
        }

        // GROWTH_CHANCE is passed to pRandom.m_188503_ and growth is tried only when the result is
        // 0.
        if (pRandom.m_188503_(GROWTH_CHANCE) == 0) {
            // A socket is spent only when doGrowth actually changed a block; with 2 sockets that
            // is 0.15 × 0.5 = 0.075 of successful growths.
            if (this.doGrowth(pLevel, pPos, pRandom) && pRandom.m_188501_() < (0.15f * boostFactor)) {
                PeridotFillAltarBlock.tryConsumeRandomSocket(pLevel, pPos);
            }
        }
    }

    /**
     * Picks one side at random and advances whatever sits there by one stage. Growth only happens
     * if that side is open space that canClusterGrowAtState accepts, or holds a small, medium or
     * large stage whose f_152006_ equals the chosen side. That facing check keeps buds that belong
     * to another block from being advanced. The full cluster matches no branch, so it stays as it
     * is. The method returns the result of setting the block, or false when nothing could grow.
     */
    private boolean doGrowth(ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        Direction direction = DIRECTIONS[pRandom.m_188503_(DIRECTIONS.length)];
        BlockPos offsetPos = pPos.m_121945_(direction);
        BlockState relativeFacingState = pLevel.m_8055_(offsetPos);
        Block nextGrowthStage = null;
        if (canClusterGrowAtState(relativeFacingState)) {
            nextGrowthStage = ModBlocks.SMALL_PERITHYST_CLUSTER.get();
        } else if (relativeFacingState.m_60713_(ModBlocks.SMALL_PERITHYST_CLUSTER.get()) &&
                relativeFacingState.m_61143_(AmethystClusterBlock.f_152006_) == direction) {
            nextGrowthStage = ModBlocks.MEDIUM_PERITHYST_CLUSTER.get();
        } else if (relativeFacingState.m_60713_(ModBlocks.MEDIUM_PERITHYST_CLUSTER.get()) &&
                relativeFacingState.m_61143_(AmethystClusterBlock.f_152006_) == direction) {
            nextGrowthStage = ModBlocks.LARGE_PERITHYST_CLUSTER.get();
        } else if (relativeFacingState.m_60713_(ModBlocks.LARGE_PERITHYST_CLUSTER.get()) &&
                relativeFacingState.m_61143_(AmethystClusterBlock.f_152006_) == direction) {
            nextGrowthStage = ModBlocks.PERITHYST_CLUSTER.get();
        }
        if (nextGrowthStage != null) {
            BlockState nextState = nextGrowthStage.m_49966_()
                    .m_61124_(AmethystClusterBlock.f_152006_, direction)
                    .m_61124_(AmethystClusterBlock.f_152005_, relativeFacingState.m_60819_().m_76152_() == Fluids.f_76193_);
            return pLevel.m_46597_(offsetPos, nextState);
        }
        return false;
    }

    private void popItem(Level level, BlockPos pos, ItemStack stack) {
        // Spawns the stack at the centre of the given position, which m_213898_ passes as the cell
        // above this block.
        ItemEntity entity = new ItemEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, stack);
        entity.m_32060_();
        level.m_7967_(entity);
    }

    /**
     * && binds tighter than ||, so this accepts any state passing m_60795_, or an f_49990_ state
     * whose fluid's m_76186_ is exactly 8. It is public and static, so it can be called without an
     * instance.
     */
    public static boolean canClusterGrowAtState(BlockState pState) {
        return pState.m_60795_() || pState.m_60713_(Blocks.f_49990_) && pState.m_60819_().m_76186_() == 8;
    }
}
