package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Statue block with a fixed outline and a horizontal FACING property set from the placement
 * context.
 */
public class SightseerStatueBlock extends Block {
    // Definimos una VoxelShape que define la altura de la figura
    public static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 32, 12);

    public SightseerStatueBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Estado por defecto mirando al norte
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL; // Usamos el renderizado por modelo
    }
    // Propiedad de dirección con 4 opciones (norte, sur, este, oeste)
    public static final DirectionProperty FACING = DirectionProperty.m_61546_("facing", Direction.Plane.HORIZONTAL);

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING only admits the four horizontal directions, so the value chosen here must be one
        // of them.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, the default state and placement would set a property this block does not
        // declare.
        builder.m_61104_(FACING); // Añadir la propiedad "facing" a las propiedades del bloque
    }

}
