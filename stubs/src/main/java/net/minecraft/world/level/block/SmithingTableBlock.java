// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

public class SmithingTableBlock extends Block {
    public SmithingTableBlock(Properties properties) { super(properties); }
}
