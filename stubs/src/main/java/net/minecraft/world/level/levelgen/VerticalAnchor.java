// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen;

/** A height in the world. */
public record VerticalAnchor(int absolute) {
    public static VerticalAnchor m_158922_(int y) { return new VerticalAnchor(y); }
}
