// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

/** The server's side of a dimension. Making one posts LevelEvent.Load. */
public class ServerLevel extends Level {
    /** Particles sent to the players near: count of them spread by (xd, yd, zd), at the speed. */
    public record SentParticles(ParticleOptions options, double x, double y, double z, int count, double xd, double yd, double zd, double speed) { }

    public final List<SentParticles> sentParticles = new ArrayList<>();
    public BlockPos spawnPos = BlockPos.f_121853_;
    private final StructureTemplateManager structures = new StructureTemplateManager();
    private final MinecraftServer server = new MinecraftServer();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey<Level> dimension) {
        this(dimension, new HashMap<>());
    }

    /** The level made from its save's data files, as when the server starts again. */
    public ServerLevel(ResourceKey<Level> dimension, Map<String, CompoundTag> dataFiles) {
        super(dimension, false);
        dataStorage = new DimensionDataStorage(dataFiles);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(this));
    }

    /** Runs the tasks handed to the server since the last tick, then ticks. */
    @Override public void tick() {
        server.runAllTasks();
        super.tick();
    }

    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public void m_8767_(ParticleOptions options, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        sentParticles.add(new SentParticles(options, x, y, z, count, xd, yd, zd, speed));
    }

    public BlockPos m_220360_() { return spawnPos; }

    public StructureTemplateManager m_215082_() { return structures; }
}
