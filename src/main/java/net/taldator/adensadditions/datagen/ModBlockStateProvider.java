/*
 * Generates blockstate, block model and item model data for the mod's blocks under the namespace
 * passed to the superclass. registerStatesAndModels pairs each ModBlocks entry with a model
 * helper. Plain cubes go through blockWithItem and the plant gets cross models. Stairs, slabs,
 * walls, fences, doors and trapdoors reuse the textures of full blocks.
 */
package net.taldator.adensadditions.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // This namespace must equal the mod id, because modLoc and the output paths are built from
        // it.
        super(output, "adensadditions", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.SAND_PERIDOT_ORE);
        blockWithItem(ModBlocks.RED_SAND_PERIDOT_ORE);
        blockWithItem(ModBlocks.CLAY_PERIDOT_ORE);

        blockWithItem(ModBlocks.PERITHYST_BLOCK);
        blockWithItem(ModBlocks.PERIDOT_BLOCK);

        blockWithItem(ModBlocks.PERIDOT_COMPOSITE_BRICKS);
        blockWithItem(ModBlocks.PERIDOT_COMPOSITE_BLOCK);
        blockWithItem(ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS);
        blockWithItem(ModBlocks.PERIDOT_COMPOSITE_TILES);

        blockWithItem(ModBlocks.BUDDING_PERITHYST);

        // Cross model with cutout render type, named from m_135815_ of the block's texture
        // location, so the transparent pixels around the plant show as gaps.
        simpleBlockWithItem(ModBlocks.ANCIENT_PERENNIAL.get(), models().cross(blockTexture(ModBlocks.ANCIENT_PERENNIAL.get()).m_135815_(), blockTexture(ModBlocks.ANCIENT_PERENNIAL.get())).renderType("cutout"));
        // The potted block has no texture of its own; it puts the plant's texture in the "plant"
        // slot of the vanilla flower_pot_cross parent.
        simpleBlockWithItem(ModBlocks.POTTED_ANCIENT_PERENNIAL.get(),
                models().singleTexture("potted_ancient_perennial",
                                new ResourceLocation("flower_pot_cross"), "plant",
                                blockTexture(ModBlocks.ANCIENT_PERENNIAL.get())).renderType("cutout"));

        blockWithItem(ModBlocks.TATTERED_PLATE_BRICKS);
        // Each cast requires that ModBlocks registered the entry with the matching vanilla class;
        // any other class throws ClassCastException during generation.
        stairsBlock((StairBlock) ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(), blockTexture(ModBlocks.TATTERED_PLATE_BRICKS.get()));
        // The first location names the double-slab model, and it resolves to the cube model that
        // blockWithItem writes for the full block, so that block must be generated too.
        slabBlock((SlabBlock) ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(), blockTexture(ModBlocks.TATTERED_PLATE_BRICKS.get()), blockTexture(ModBlocks.TATTERED_PLATE_BRICKS.get()));
        wallBlock((WallBlock) ModBlocks.TATTERED_PLATE_BRICK_WALL.get(), blockTexture(ModBlocks.TATTERED_PLATE_BRICKS.get()));

        // Door textures come from explicit bottom and top locations rather than from blockTexture.
        doorBlockWithRenderType((DoorBlock) ModBlocks.PERIDOT_COMPOSITE_DOOR.get(), modLoc("block/peridot_composite_door_bottom"), modLoc("block/peridot_composite_door_top"),"cutout");
        // true requests the orientable trapdoor models.
        trapdoorBlockWithRenderType((TrapDoorBlock) ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get(), modLoc("block/peridot_composite_trapdoor"), true, "cutout");

        stairsBlock((StairBlock) ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_BRICKS.get()));
        slabBlock((SlabBlock) ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_BRICKS.get()), blockTexture(ModBlocks.PERIDOT_COMPOSITE_BRICKS.get()));

        stairsBlock((StairBlock) ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_TILES.get()));
        slabBlock((SlabBlock) ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_TILES.get()), blockTexture(ModBlocks.PERIDOT_COMPOSITE_TILES.get()));

        // The fence takes the composite block texture, not the bricks texture.
        fenceBlock((FenceBlock) ModBlocks.PERIDOT_COMPOSITE_FENCE.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_BLOCK.get()));

        wallBlock((WallBlock) ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_BRICKS.get()));
        wallBlock((WallBlock) ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(), blockTexture(ModBlocks.PERIDOT_COMPOSITE_TILES.get()));
    }

    /**
     * Writes a cube model with one texture on all six faces, plus a matching block item model.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
