/*
 * Implements a lantern block with a single boolean state, LIT, that sets its light output: 15 when
 * lit and 0 when not. It is always placed unlit. Using it on the server flips LIT, writes the new
 * state back to the world and plays a click whose pitch tells on from off.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class CompositeLanternBlock extends Block {
    /**
     * The only state property of this block; it is added in m_7926_ and read by the light function
     * in the constructor.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public CompositeLanternBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2f)
                .m_60953_(state -> state.m_61143_(LIT) ? 15 : 0)
                .m_60918_(SoundType.f_56721_));
        // LIT already exists here because m_7926_ runs inside the super constructor, before this
        // line.
        this.m_49959_(this.m_49966_().m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LIT);
    }

    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext pContext) {
        // Placement ignores the context, so a new lantern is always unlit, whatever its
        // surroundings.
        return this.m_49966_().m_61124_(LIT, false);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // The toggle only runs when f_46443_ is false; the other side just returns SUCCESS without
        // changing the state.
        if (!pLevel.f_46443_) {
            boolean isNowLit = !pState.m_61143_(LIT);
            // Flag 3 combines 1 and 2, so neighbours are updated and the change is sent to
            // clients, which is how the new light reaches them.
            pLevel.m_7731_(pPos, pState.m_61124_(LIT, isNowLit), 3);
            // Pitch 1.2 marks switching on and 0.8 marks switching off.
            pLevel.m_5594_(null, pPos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.5F, isNowLit ? 1.2F : 0.8F);
        }
        return InteractionResult.SUCCESS;
    }
}
