// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    private final LevelAccessor level;

    public LevelEvent(LevelAccessor level) { this.level = level; }

    public LevelAccessor getLevel() { return level; }

    /** Posted when a level has been made. */
    public static class Load extends LevelEvent {
        public Load(LevelAccessor level) { super(level); }
    }
}
