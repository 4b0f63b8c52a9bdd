// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** Where a look or a projectile met a block: the point, the face hit and the block. */
public class BlockHitResult extends HitResult {
    public final Vec3 location;
    public final boolean inside;
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.location = location;
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    public BlockPos m_82425_() { return blockPos; }

    public Direction m_82434_() { return direction; }

    @Override public Type m_6662_() { return Type.BLOCK; }
}
