// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.alchemy;

public class Potion {
}
