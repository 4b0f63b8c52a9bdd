// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block m_60734_() { return owner; }

    public boolean m_60713_(Block block) { return owner == block; }

    /**
     * Only states of Blocks.f_50016_ count here, whereas Minecraft reads an air flag set on the
     * block's properties.
     */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }

    public FluidState m_60819_() { return owner.m_5888_(this); }

    /** Whether this state holds the given fluid. */
    public boolean m_60722_(Fluid fluid) { return m_60819_().m_76152_() == fluid; }
}
