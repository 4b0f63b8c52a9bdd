// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) { super(properties); }
}
