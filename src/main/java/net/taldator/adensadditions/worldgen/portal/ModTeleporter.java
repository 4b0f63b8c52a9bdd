/*
 * Moves an entity between levels to a column taken from a stored position. It searches a bounded
 * number of steps for a spot where the block and the one above pass the state checks. The position
 * and the inside-dimension flag are static, so every instance reads whatever the latest
 * constructor stored.
 */
package net.taldator.adensadditions.worldgen.portal;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.util.ITeleporter;
import net.taldator.adensadditions.block.custom.ModPortalBlock;

public class ModTeleporter implements ITeleporter {

    public static BlockPos thisPos = BlockPos.f_121853_;
    public static boolean insideDimension = true;

    /**
     * Overwrites the shared static values, so placeEntity always uses the most recently
     * constructed teleporter's position and flag.
     */
    public ModTeleporter(BlockPos pos, boolean insideDim) {
        thisPos = pos;
        insideDimension = insideDim;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destinationWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        // From here on, the method works on the entity returned by the callback, not the one
        // passed in.
        entity = repositionEntity.apply(false);

        // Inside the dimension, the search starts at a fixed height of 61; otherwise it keeps the
        // stored position's Y.
        int y = 61;

        if (!insideDimension) {
            y = thisPos.m_123342_();
        }

        BlockPos destinationPos = new BlockPos(thisPos.m_123341_(), y, thisPos.m_123343_());

        int tries = 0;

        // The loop stops after at most 25 steps of 2, so the final Y is at most 50 above the
        // start; for example, 61 becomes 111.
        while (destinationWorld.m_8055_(destinationPos).m_60734_() != Blocks.f_50016_ &&
                !destinationWorld.m_8055_(destinationPos).m_60722_(Fluids.f_76193_) &&
                destinationWorld.m_8055_(destinationPos.m_7494_()).m_60734_() != Blocks.f_50016_ &&
                !destinationWorld.m_8055_(destinationPos.m_7494_()).m_60722_(Fluids.f_76193_) &&
                tries < 25
        ) {
            destinationPos = destinationPos.m_6630_(2);
            tries++;
        }

        entity.m_6034_(destinationPos.m_123341_(), destinationPos.m_123342_(), destinationPos.m_123343_());

        if (insideDimension) {
            boolean doSetBlock = true;
            for (BlockPos checkPos : BlockPos.m_121940_(destinationPos.m_6625_(10).m_122025_(10), destinationPos.m_6630_(10).m_122030_(10))) {
                if (destinationWorld.m_8055_(checkPos).m_60734_() instanceof ModPortalBlock) {
                    doSetBlock = false;
                    break;
                }
            }
        }

        return entity;
    }
}
