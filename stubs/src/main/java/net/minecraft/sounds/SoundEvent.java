// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound named by its location; the stand-in plays nothing. */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    /** A sound whose range follows its volume. */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }

    @Override public String toString() { return "SoundEvent{" + location + "}"; }
}
