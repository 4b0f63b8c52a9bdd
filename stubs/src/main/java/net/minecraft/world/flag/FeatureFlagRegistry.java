// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.flag;

/** The host's feature flags; the stand-in has no optional features, so all of them is one set. */
public class FeatureFlagRegistry {
    private final FeatureFlagSet all = new FeatureFlagSet();

    public FeatureFlagSet m_247355_() { return all; }
}
