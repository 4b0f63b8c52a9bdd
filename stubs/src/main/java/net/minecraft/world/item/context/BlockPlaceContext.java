// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Placing a block: the position is the one next to the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.player, context.hand, context.hit); }

    @Override public BlockPos m_8083_() { return super.m_8083_().m_121945_(m_43719_()); }
}
