/*
 * A block that creates an OceanBlockEntity for each placed instance and is rendered as an animated
 * entity block. It also claims its own running effects.
 */
package net.taldator.adensadditions.shader.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.taldator.adensadditions.shader.blockentity.OceanBlockEntity;

import org.jetbrains.annotations.Nullable;

public class OceanBlock extends Block implements EntityBlock{
    public OceanBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
       return new OceanBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // With this shape the regular block model is not drawn for this block; its appearance is
        // left to rendering tied to its block entity.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Returning true tells Forge the effect is handled, so the default sprinting particles are
        // not spawned over this block.
        return true;
    }
}
