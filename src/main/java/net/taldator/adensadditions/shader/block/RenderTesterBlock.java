/*
 * A block that gives every placed instance a RenderTester block entity. Its neighbour-facing
 * override returns true for every adjacent state and side.
 */
package net.taldator.adensadditions.shader.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.taldator.adensadditions.shader.blockentity.RenderTester;

import org.jetbrains.annotations.Nullable;

public class RenderTesterBlock extends Block implements EntityBlock{

    public RenderTesterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new RenderTester(pos, state);
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Answers true for every side and neighbour state, without looking at either.
        return true;
    }
}
