/*
 * Generates the mod's block tag data. When the provider runs, m_6577_ fills a series of BlockTags
 * keys with the mod's blocks, and the base BlockTagsProvider writes the result under the
 * "adensadditions" namespace given in the constructor. Every group follows one pattern: m_206424_
 * takes a tag key, and the object it returns receives either several blocks through m_255179_ or
 * one block through m_255245_. Many blocks appear in several groups, so a new block usually needs
 * an entry in more than one list.
 */
package net.taldator.adensadditions.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.taldator.adensadditions.block.ModBlocks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no state of its own, so all output comes from the fixed lists in m_6577_.
 */
public class ModBlockTagGenerator extends BlockTagsProvider {
    /**
     * The existing file helper may be null, as the annotation allows, and is passed to the base
     * class unchanged along with the output and lookup future. "adensadditions" sets the namespace
     * the tag files belong to.
     */
    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "adensadditions", existingFileHelper);
    }

    /**
     * Adds every tag entry; the provider argument is accepted for the override but not read here.
     * Each group is a separate call, so reordering the groups does not change which blocks end up
     * in which tag.
     */
    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // This group holds 28 blocks: the 24 shared by the f_13085_ and f_13080_ groups, plus
        // PERIDOT_BLOCK, CALCITE_ALTAR_BLOCK and the two conductors.
        this.m_206424_(BlockTags.f_144282_)
                .m_255179_(
                        ModBlocks.PERIDOT_BLOCK.get(),
                        ModBlocks.CALCITE_ALTAR_BLOCK.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICKS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_LANTERN.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(),
                        ModBlocks.PERIDOT_COMPOSITE_FENCE.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BLOCK.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILES.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(),
                        ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_DOOR.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_WALL.get(),
                        ModBlocks.TATTERED_PLATE_BRICKS.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(),
                        ModBlocks.PERITHYST_BLOCK.get(),
                        ModBlocks.BUDDING_PERITHYST.get(),
                        ModBlocks.PERITHYST_CLUSTER.get(),
                        ModBlocks.SMALL_PERITHYST_CLUSTER.get(),
                        ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(),
                        ModBlocks.LARGE_PERITHYST_CLUSTER.get(),
                        ModBlocks.COMPOSITE_CONDUCTOR.get(),
                        ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get()
                        );

        // Holds only the three peridot ores. Outside this group they appear only in the f_144285_
        // group below, so a new ore variant would follow the same pattern by going into both.
        this.m_206424_(BlockTags.f_144283_)
                .m_255179_(
                        ModBlocks.SAND_PERIDOT_ORE.get(),
                        ModBlocks.CLAY_PERIDOT_ORE.get(),
                        ModBlocks.RED_SAND_PERIDOT_ORE.get()
                );

        // The widest group: the 28 blocks of the first group plus the three ores above, 31
        // distinct blocks in all. Blank lines split off the composite shapes, then the lantern and
        // conductors, then the tattered plate bricks.
        this.m_206424_(BlockTags.f_144285_)
                .m_255179_(
                        ModBlocks.SAND_PERIDOT_ORE.get(),
                        ModBlocks.CALCITE_ALTAR_BLOCK.get(),
                        ModBlocks.BUDDING_PERITHYST.get(),
                        ModBlocks.RED_SAND_PERIDOT_ORE.get(),
                        ModBlocks.CLAY_PERIDOT_ORE.get(),
                        ModBlocks.PERIDOT_BLOCK.get(),
                        ModBlocks.PERITHYST_BLOCK.get(),
                        ModBlocks.BUDDING_PERITHYST.get(),
                        ModBlocks.PERITHYST_CLUSTER.get(),
                        ModBlocks.SMALL_PERITHYST_CLUSTER.get(),
                        ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(),
                        ModBlocks.LARGE_PERITHYST_CLUSTER.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICKS.get(),

                        ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(),
                        ModBlocks.PERIDOT_COMPOSITE_FENCE.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BLOCK.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILES.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(),
                        ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_DOOR.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get(),

                        ModBlocks.PERIDOT_COMPOSITE_LANTERN.get(),
                        ModBlocks.COMPOSITE_CONDUCTOR.get(),
                        ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get(),

                        ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_WALL.get(),
                        ModBlocks.TATTERED_PLATE_BRICKS.get()
                );

        // Only the composite fence goes here; the walls, stairs and slabs get their own groups
        // further down.
        this.m_206424_(BlockTags.f_13039_)
                .m_255245_(ModBlocks.PERIDOT_COMPOSITE_FENCE.get()
                );

        // ANCIENT_PERENNIAL is tagged only by this group and the next one, and is absent from
        // every list above.
        this.m_206424_(BlockTags.f_13041_)
                .m_255245_(ModBlocks.ANCIENT_PERENNIAL.get());
        this.m_206424_(BlockTags.f_13045_)
                .m_255245_(ModBlocks.ANCIENT_PERENNIAL.get());
        // The door and trapdoor each get a single-block group through m_255245_, on top of their
        // place in all four long lists.
        this.m_206424_(BlockTags.f_13103_)
                .m_255245_(ModBlocks.PERIDOT_COMPOSITE_DOOR.get());
        this.m_206424_(BlockTags.f_13036_)
                .m_255245_(ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get());

        // Lists the same 24 blocks, in the same order, as the f_13080_ group below. The ores,
        // PERIDOT_BLOCK, CALCITE_ALTAR_BLOCK and the conductors are left out of both.
        this.m_206424_(BlockTags.f_13085_)
                .m_255179_(
                ModBlocks.PERIDOT_COMPOSITE_BRICKS.get(),
                ModBlocks.PERIDOT_COMPOSITE_LANTERN.get(),
                ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get(),
                ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get(),
                ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(),
                ModBlocks.PERIDOT_COMPOSITE_FENCE.get(),
                ModBlocks.PERIDOT_COMPOSITE_BLOCK.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILES.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(),
                ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get(),
                ModBlocks.PERIDOT_COMPOSITE_DOOR.get(),
                ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get(),
                ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(),
                ModBlocks.TATTERED_PLATE_BRICK_WALL.get(),
                ModBlocks.TATTERED_PLATE_BRICKS.get(),
                ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(),
                ModBlocks.PERITHYST_BLOCK.get(),
                ModBlocks.BUDDING_PERITHYST.get(),
                        ModBlocks.PERITHYST_CLUSTER.get(),
                        ModBlocks.SMALL_PERITHYST_CLUSTER.get(),
                        ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(),
                        ModBlocks.LARGE_PERITHYST_CLUSTER.get()
        );
        // Kept identical to the list above, so an edit to one must be copied to the other or the
        // two tags will differ.
        this.m_206424_(BlockTags.f_13080_)
                .m_255179_(
                ModBlocks.PERIDOT_COMPOSITE_BRICKS.get(),
                ModBlocks.PERIDOT_COMPOSITE_LANTERN.get(),
                ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get(),
                ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get(),
                ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(),
                ModBlocks.PERIDOT_COMPOSITE_FENCE.get(),
                ModBlocks.PERIDOT_COMPOSITE_BLOCK.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILES.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(),
                ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(),
                ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get(),
                ModBlocks.PERIDOT_COMPOSITE_DOOR.get(),
                ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get(),
                ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(),
                ModBlocks.TATTERED_PLATE_BRICK_WALL.get(),
                ModBlocks.TATTERED_PLATE_BRICKS.get(),
                ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(),
                ModBlocks.PERITHYST_BLOCK.get(),
                ModBlocks.BUDDING_PERITHYST.get(),
                        ModBlocks.PERITHYST_CLUSTER.get(),
                        ModBlocks.SMALL_PERITHYST_CLUSTER.get(),
                        ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(),
                        ModBlocks.LARGE_PERITHYST_CLUSTER.get()
        );
        // The wall, stairs and slab groups each take one block from each of three families:
        // composite tiles, tattered plate bricks and composite bricks.
        this.m_206424_(BlockTags.f_13032_)
                .m_255179_(ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_WALL.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get()
                );
        // Three stairs blocks, from the same families and in the same order as the walls above.
        this.m_206424_(BlockTags.f_13030_)
                .m_255179_(ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(),
                        ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get()
                );

        // Three slabs. Here the tattered plate slab comes first, but list order has no effect on
        // which blocks the tag holds.
        this.m_206424_(BlockTags.f_13031_)
                .m_255179_(ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(),
                        ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(),
                        ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get()
                );
    }
}
