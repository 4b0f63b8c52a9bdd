// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Bone meal on such a block: if m_7370_ allows it and m_214167_ succeeds, m_214148_ grows it. */
public interface BonemealableBlock {
    boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient);

    boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state);

    void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);
}
