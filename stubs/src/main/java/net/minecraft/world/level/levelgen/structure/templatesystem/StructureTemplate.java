// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** A saved structure; records each placement it is asked for. */
public class StructureTemplate {
    public record Placement(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, int flags) { }

    public final List<Placement> placements = new ArrayList<>();

    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        placements.add(new Placement(level, pos, pivot, settings, flags));
        return true;
    }
}
