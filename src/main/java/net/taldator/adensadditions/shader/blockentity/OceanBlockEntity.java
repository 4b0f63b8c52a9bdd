/*
 * Block entity behind OceanBlock, carrying no data of its own. Its constructor fetches the
 * registered OCEAN_BLOCK type, so it must not be built before registration has run.
 */
package net.taldator.adensadditions.shader.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class OceanBlockEntity extends BlockEntity {
    public OceanBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.OCEAN_BLOCK.get(), pos, blockState);
    }
}
