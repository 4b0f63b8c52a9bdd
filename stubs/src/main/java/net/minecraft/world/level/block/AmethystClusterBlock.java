// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** A cluster facing away from the block it grows on (f_152006_), waterlogged or not (f_152005_). */
public class AmethystClusterBlock extends AmethystBlock {
    public static final BooleanProperty f_152005_ = BooleanProperty.m_61465_("waterlogged");
    public static final DirectionProperty f_152006_ = DirectionProperty.m_61546_("facing", List.of(Direction.values()));

    /** The two ints size the cluster's outline, which the stand-in does not draw. */
    public AmethystClusterBlock(int height, int offset, Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_152005_, false).m_61124_(f_152006_, Direction.UP));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_152005_, f_152006_);
    }

    @Override public FluidState m_5888_(BlockState state) {
        return state.m_61143_(f_152005_) ? Fluids.f_76193_.defaultFluidState() : FluidState.EMPTY;
    }
}
