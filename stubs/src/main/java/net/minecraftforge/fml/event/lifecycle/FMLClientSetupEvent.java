// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

/** Fired on the mod bus after the common setup, on the client only. */
public class FMLClientSetupEvent extends FMLCommonSetupEvent {
}
