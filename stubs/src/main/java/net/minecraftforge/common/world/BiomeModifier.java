// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
