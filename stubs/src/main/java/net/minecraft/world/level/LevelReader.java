// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    /** Whether the position holds air. */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
