// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

public class AmethystBlock extends Block {
    public AmethystBlock(Properties properties) { super(properties); }
}
