/*
 * Block entity behind RenderTesterBlock, carrying no data of its own. Its constructor reads the
 * RENDER_TESTER type, so it only works after registration has run.
 */
package net.taldator.adensadditions.shader.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RenderTester extends BlockEntity {
    public RenderTester(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.RENDER_TESTER.get(), pos, blockState);
    }
}
