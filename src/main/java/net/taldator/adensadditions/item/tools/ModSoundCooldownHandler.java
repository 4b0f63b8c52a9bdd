/*
 * Limits how often a sound may play for each player, keyed by the player's UUID in a static map;
 * canPlaySound records the time only when it returns true.
 */
package net.taldator.adensadditions.item.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ModSoundCooldownHandler {
    private static final Map<UUID, Long> lastSoundTime = new HashMap<>();
    private static final long COOLDOWN_MS = 250;

    public static boolean canPlaySound(Player player) {
        UUID uuid = player.m_20148_();
        long now = System.currentTimeMillis();
        long last = lastSoundTime.getOrDefault(uuid, 0L);

        // A player with no entry defaults to 0, so the first call always passes.
        if (now - last >= COOLDOWN_MS) {
            lastSoundTime.put(uuid, now);
            return true;
        }
        return false;
    }
}
