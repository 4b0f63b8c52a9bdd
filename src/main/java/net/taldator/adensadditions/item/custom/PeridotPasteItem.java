package net.taldator.adensadditions.item.custom;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.particle.ModParticles;

public class PeridotPasteItem extends Item {

    /**
     * Map.of rejects duplicate keys and null values. Each source block may appear once, and every
     * get() here must return a block when this class is initialised.
     */
    private static final Map<Block, Block> TURN_PERITHYST = Map.of(
            Blocks.f_152492_, ModBlocks.PERITHYST_CLUSTER.get(),         // Amethyst Cluster -> Perithyst Cluster
            Blocks.f_152491_, ModBlocks.BUDDING_PERITHYST.get(),        // Budding Amethyst -> Budding Perithyst
            Blocks.f_152495_, ModBlocks.SMALL_PERITHYST_CLUSTER.get(),  // Small Amethyst Bud -> Small Perithyst Cluster
            Blocks.f_152494_, ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(), // Medium Amethyst Bud -> Medium Perithyst Cluster
            Blocks.f_152490_, ModBlocks.PERITHYST_BLOCK.get(),          // Amethyst Block -> Perithyst Block
            Blocks.f_152493_, ModBlocks.LARGE_PERITHYST_CLUSTER.get()   // Large Amethyst Bud -> Large Perithyst Cluster
    );

    public PeridotPasteItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos clickedPos = pContext.m_8083_();
        BlockState clickedState = level.m_8055_(clickedPos);
        Block clickedBlock = clickedState.m_60734_();

        if (TURN_PERITHYST.containsKey(clickedBlock)) {
            if (!level.m_5776_()) {
                // Mapear al nuevo bloque
                Block newBlock = TURN_PERITHYST.get(clickedBlock);

                // Obtener el estado del nuevo bloque y copiar las propiedades relevantes
                BlockState newState = newBlock.m_49966_();
                // Copies every property of the old state onto the new block's default. Each target
                // block must declare every property of its source block.
                for (Property<?> property : clickedState.m_61147_()) {
                    newState = copyProperty(newState, clickedState, property);
                }

                // Reemplazar el bloque con el nuevo estado
                level.m_46597_(clickedPos, newState);

                // Consumir un item de pasta
                pContext.m_43722_().m_41774_(1);

                // Reproducir sonidos
                level.m_247517_(null, clickedPos, SoundEvents.f_11887_, SoundSource.BLOCKS);
                // The block change, the stack shrink and both sounds happen only in the branch
                // where m_5776_ is false. The other side only shows particles.
                level.m_247517_(null, clickedPos, SoundEvents.f_276532_, SoundSource.BLOCKS);
            } else {
                // Mostrar partículas en el lado del cliente
                for (int i = 0; i < 5; i++) {  // Número de partículas que quieres crear
                    // The +0.5 and -0.5 cancel, so x is the block's x plus one random value.
                    double x = clickedPos.m_123341_() + 0.5 + level.f_46441_.m_188500_() - 0.5;
                    // With a random value between 0 and 1, y falls 0.7 to 1.3 above the block's
                    // base.
                    double y = clickedPos.m_123342_() + 0.7 + level.f_46441_.m_188500_() * 0.6;  // Ajusta la altura de las partículas
                    double z = clickedPos.m_123343_() + 0.5 + level.f_46441_.m_188500_() - 0.5;

                    // Genera las partículas de hueso cerca del bloque (esto se ve en el cliente)
                    double dx = level.f_46441_.m_188583_() * 0.04;  // Dirección X aleatoria
                    // The 0.04 factor keeps the particles' drift small.
                    double dy = level.f_46441_.m_188583_() * 0.04;  // Dirección Y aleatoria
                    double dz = level.f_46441_.m_188583_() * 0.04;  // Dirección Z aleatoria
                    level.m_7106_(ModParticles.BONE_PARTICLES.get(), x, y, z, dx, dy, dz);
                }
            }

            // SUCCESS on both sides for any mapped block, whichever branch ran.
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    // Método para copiar propiedades de un BlockState a otro
    private <T extends Comparable<T>> BlockState copyProperty(BlockState newState, BlockState oldState, Property<T> property) {
        return newState.m_61124_(property, oldState.m_61143_(property));
    }
}
