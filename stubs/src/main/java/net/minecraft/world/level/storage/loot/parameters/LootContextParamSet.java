// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.storage.loot.parameters;

/** The kind of loot tables a sub provider makes. */
public class LootContextParamSet {
}
