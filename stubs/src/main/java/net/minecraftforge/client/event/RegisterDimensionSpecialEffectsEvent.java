// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/** Registers a dimension effects under the id a dimension type names. */
public class RegisterDimensionSpecialEffectsEvent extends Event {
    public void register(ResourceLocation id, DimensionSpecialEffects effects) { DimensionSpecialEffects.EFFECTS.put(id, effects); }
}
