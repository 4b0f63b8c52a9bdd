/*
 * Registers the two block entity types of the mod under the "adensadditions" namespace. Each type
 * is tied to one block from ModBlocks.
 */
package net.taldator.adensadditions.shader.blockentity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.ModBlocks;

public class ModBlockEntities {

    /**
     * Entries below are only created once this register is attached to a mod event bus and the
     * block entity registration event fires.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "adensadditions");


    /**
     * The supplier runs during registration, after blocks exist, so RENDER_TESTER_BLOCK.get()
     * resolves then. Calling it earlier would throw.
     */
    public static final RegistryObject<BlockEntityType<RenderTester>> RENDER_TESTER =
            BLOCK_ENTITIES.register("render_tester", () -> BlockEntityType.Builder.m_155273_(RenderTester::new, ModBlocks.RENDER_TESTER_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<OceanBlockEntity>> OCEAN_BLOCK =
            BLOCK_ENTITIES.register("ocean_block", () -> BlockEntityType.Builder.m_155273_(OceanBlockEntity::new, ModBlocks.OCEAN_BLOCK.get()).m_58966_(null));
}
