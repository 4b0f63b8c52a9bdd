// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }
}
