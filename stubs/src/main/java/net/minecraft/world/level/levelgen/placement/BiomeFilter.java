// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.placement;

/** Keeps only tries in biomes that have this feature. */
public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter m_191561_() { return INSTANCE; }
}
