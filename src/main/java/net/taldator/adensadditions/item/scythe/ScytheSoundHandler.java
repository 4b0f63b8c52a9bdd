/*
 * Rate-limits sounds per player UUID: canPlaySound returns true and records the time only when at
 * least 250 ms have passed since that player's last allowed call.
 */
package net.taldator.adensadditions.item.scythe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ScytheSoundHandler {
    private static final Map<UUID, Long> lastSoundTime = new HashMap<>();
    private static final long COOLDOWN_MS = 250;

    public static boolean canPlaySound(Player player) {
        UUID uuid = player.m_20148_();
        long currentTime = System.currentTimeMillis();
        // A player with no entry reads 0, so their first call passes.
        long lastTime = lastSoundTime.getOrDefault(uuid, 0L);

        if (currentTime - lastTime >= COOLDOWN_MS) {
            lastSoundTime.put(uuid, currentTime);
            return true;
        }
        return false;
    }
}
