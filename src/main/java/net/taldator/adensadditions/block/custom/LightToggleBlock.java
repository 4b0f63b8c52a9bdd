/*
 * A block with a single boolean LIT property that flips each time a player uses it. It emits light
 * 15 while lit and 0 otherwise.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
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

public class LightToggleBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");


    public LightToggleBlock() {
        // The light function reads LIT from each state, so LIT must be added in m_7926_; reading a
        // property the state does not have throws.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2.0f)
                .m_60953_(state -> state.m_61143_(LIT) ? 15 : 0)
                .m_60918_(SoundType.f_56721_)
        );
        // The default state starts unlit.
        m_49959_(this.m_49966_().m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement ignores the context, so a new block is always unlit.
        return this.m_49966_().m_61124_(LIT, false);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            // Only the server flips LIT; flag 3 sends the change out to clients.
            level.m_7731_(pos, state.m_61122_(LIT), 3);
        }

        // SUCCESS is returned on both sides, though only the server changes the block.
        return InteractionResult.SUCCESS;
    }
}
