// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.placement;

/** Tries the feature this many times per chunk. */
public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) { this.count = count; }

    public static CountPlacement m_191628_(int count) { return new CountPlacement(count); }
}
