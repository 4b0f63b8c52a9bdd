// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.placement;

/** Spreads each try to a random column of the chunk. */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement m_191715_() { return INSTANCE; }
}
