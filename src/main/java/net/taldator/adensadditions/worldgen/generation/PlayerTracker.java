/*
 * Drives room generation from player movement: on each server-side player tick, it passes the
 * player's position to WFCGenerator while the level's path is canvas, whatever its namespace.
 */
package net.taldator.adensadditions.worldgen.generation;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "adensadditions")
public class PlayerTracker {

    /**
     * Rooms per side for each pass, so a pass aims for (2*9+1)^2 = 361 rooms.
     */
    private static final int GEN_RADIUS = 9;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Player ticks fire in both the START and END phases; keeping only END runs the check once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // Client-side levels fail this check, so only the server generates rooms.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // Only generate rooms while the player is in the "canvas" dimension
        if (level.m_46472_().m_135782_().m_135815_().equals("canvas")) {
            WFCGenerator.generateAround(level, player.m_20183_(), GEN_RADIUS);
        }

    }

}
