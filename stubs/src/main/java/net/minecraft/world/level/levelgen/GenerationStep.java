// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration { UNDERGROUND_ORES }
}
