// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    /** The game bus: the host posts its gameplay events here. */
    public static final EventBus EVENT_BUS = new EventBus();
}
