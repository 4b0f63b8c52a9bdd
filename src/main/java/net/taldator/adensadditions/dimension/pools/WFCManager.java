/*
 * Starts region generation in any level whose dimension path is pools. This happens once per level
 * on load, over 5x5 regions around spawn, and on each player tick, over 3x3 regions around that
 * player. Regions already recorded as generated return at once from WFCGenerator.generateRegion,
 * so repeated calls over the same area place nothing new.
 */
package net.taldator.adensadditions.dimension.pools;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "adensadditions")
public class WFCManager {

    /**
     * Region radius = how many regions away from the player to generate.
     * 1 means player region + 8 neighbors (3x3).
     */
    private static final int REGION_RADIUS = 1; // 1 = 3x3 regions

    private static final int SPAWN_REGION_RADIUS = 2; // 2 = 5x5 regions

    /**
     * Levels already seeded around spawn, so a level that loads again is not seeded a second time.
     */
    private static final Set<ServerLevel> GENERATED = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in two phases; handling only END runs generation once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;

        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        // Only the path of the dimension key is compared, so any namespace with the path pools
        // matches.
        if (!level.m_46472_().m_135782_().m_135815_().equals("pools")) return;

        // generate the regions around the player
        generateRegionsAround(level, player.m_20183_(), REGION_RADIUS);
    }

    @SubscribeEvent
    public static void onLevelLoad (LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!level.m_46472_().m_135782_().m_135815_().equals("pools")) return;
        if (GENERATED.contains(level)) return;

        GENERATED.add(level);

        BlockPos spawn = level.m_220360_();
        generateRegionsAround(level, spawn, SPAWN_REGION_RADIUS);
    }

    /**
     * Generate all regions in a radius around the given position
     */
    private static void generateRegionsAround(ServerLevel level, BlockPos center, int radius) {
        // Convert center to region origin
        BlockPos originRegion = WFCGenerator.getRegionOrigin(center);

        // With radius 1 and a center region origin of (81, 8, -81), dx and dz in -1..1 give nine
        // origins 81 blocks apart, from (0, 8, -162) to (162, 8, 0).
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos region = originRegion.m_7918_(
                        dx * WFCGenerator.GRID * WFCGenerator.GRID, // 9 cells * 9 blocks
                        0,
                        dz * WFCGenerator.GRID * WFCGenerator.GRID
                );
                WFCGenerator.generateRegion(level, region);
            }
        }
    }

}
