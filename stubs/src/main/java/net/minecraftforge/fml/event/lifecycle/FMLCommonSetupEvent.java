// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus after registration, on both sides. */
public class FMLCommonSetupEvent extends Event {
    /** Runs the work at once: the stand-in loads on one thread. */
    public void enqueueWork(Runnable work) { work.run(); }
}
