// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

/** The server's side of a dimension. Making one posts LevelEvent.Load. */
public class ServerLevel extends Level {
    /** Particles sent to the players near: count of them spread by (xd, yd, zd), at the speed. */
    public record SentParticles(ParticleOptions options, double x, double y, double z, int count, double xd, double yd, double zd, double speed) { }

    public final List<SentParticles> sentParticles = new ArrayList<>();
    public BlockPos spawnPos = BlockPos.f_121853_;
    private final StructureTemplateManager structures = new StructureTemplateManager();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(this));
    }

    public void m_8767_(ParticleOptions options, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        sentParticles.add(new SentParticles(options, x, y, z, count, xd, yd, zd, speed));
    }

    public BlockPos m_220360_() { return spawnPos; }

    public StructureTemplateManager m_215082_() { return structures; }
}
