// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** A player's item cooldowns: ticks left per item, counted down by tick() each player tick. */
public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public void m_41524_(Item item, int ticks) { remaining.put(item, ticks); }

    public boolean m_41519_(Item item) { return remaining.containsKey(item); }

    public void m_41527_(Item item) { remaining.remove(item); }

    public void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
