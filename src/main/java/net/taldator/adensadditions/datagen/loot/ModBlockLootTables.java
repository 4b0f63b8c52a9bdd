/*
 * Generates block loot tables for the blocks registered in ModBlocks.BLOCKS. m_245660_ gives each
 * block a table, either through m_245724_ with the block alone or through m_246481_ with a
 * builder. The three protected helpers build the item-drop tables used for ores and clusters, and
 * they differ only in the uniform count range given to SetItemCountFunction before
 * ApplyBonusCount. getKnownBlocks reports the whole ModBlocks.BLOCKS registry, so the blocks
 * covered here are tied to what ModBlocks registers.
 */
package net.taldator.adensadditions.datagen.loot;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;

import org.jetbrains.annotations.NotNull;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    /**
     * Each builder lambda ignores its block parameter and reads the same RegistryObject again, so
     * the table always targets the block named on that line. A block added to ModBlocks gets a
     * table only from its own line here.
     */
    @Override
    protected void m_245660_() {
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_BRICKS.get());
        this.m_245724_(ModBlocks.CALCITE_ALTAR_BLOCK.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_LANTERN.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_FENCE.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_BLOCK.get());
        this.m_245724_(ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_TILES.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get());
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get());
        this.m_245724_(ModBlocks.COMPOSITE_CONDUCTOR.get());
        this.m_245724_(ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get());

        this.m_246481_(ModBlocks.PERIDOT_COMPOSITE_DOOR.get(),
                block -> m_247398_(ModBlocks.PERIDOT_COMPOSITE_DOOR.get()));
        this.m_245724_(ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get());

        this.m_246481_(ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(),
                block -> m_247233_(ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get()));
        this.m_246481_(ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(),
                block -> m_247233_(ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get()));

        // The three peridot ores share one drop shape: PERIDOT with a base count of 2 to 5 before
        // the bonus step.
        this.m_246481_(ModBlocks.SAND_PERIDOT_ORE.get(), block -> createCopperLikeOreDrops(ModBlocks.SAND_PERIDOT_ORE.get(), ModItems.PERIDOT.get()));
        this.m_246481_(ModBlocks.RED_SAND_PERIDOT_ORE.get(), block -> createCopperLikeOreDrops(ModBlocks.RED_SAND_PERIDOT_ORE.get(), ModItems.PERIDOT.get()));
        this.m_246481_(ModBlocks.CLAY_PERIDOT_ORE.get(), block -> createCopperLikeOreDrops(ModBlocks.CLAY_PERIDOT_ORE.get(), ModItems.PERIDOT.get()));

        this.m_246481_(ModBlocks.PERITHYST_CLUSTER.get(), block -> createMultipleOreDrops(ModBlocks.PERITHYST_CLUSTER.get(), ModItems.PERITHYST_SHARD.get()));
        // The small, medium and large clusters use the helper with a fixed base count of 0, while
        // the full cluster above starts at 4.
        this.m_246481_(ModBlocks.SMALL_PERITHYST_CLUSTER.get(), block -> createLessMultipleOreDrops(ModBlocks.SMALL_PERITHYST_CLUSTER.get(), ModItems.PERITHYST_SHARD.get()));
        this.m_246481_(ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(), block -> createLessMultipleOreDrops(ModBlocks.MEDIUM_PERITHYST_CLUSTER.get(), ModItems.PERITHYST_SHARD.get()));
        this.m_246481_(ModBlocks.LARGE_PERITHYST_CLUSTER.get(), block -> createLessMultipleOreDrops(ModBlocks.LARGE_PERITHYST_CLUSTER.get(), ModItems.PERITHYST_SHARD.get()));
        // The table is registered for BUDDING_PERITHYST, but the block passed to the helper is
        // Blocks.f_50016_, so the m_247502_ and m_246108_ calls inside see that block.
        this.m_246481_(ModBlocks.BUDDING_PERITHYST.get(), block -> createLessMultipleOreDrops(Blocks.f_50016_, ModItems.PERITHYST_SHARD.get()));
        this.m_245724_(ModBlocks.PERIDOT_BLOCK.get());
        this.m_245724_(ModBlocks.PERITHYST_BLOCK.get());

        this.m_245724_(ModBlocks.ANCIENT_PERENNIAL.get());
        // The potted flower's table is built up front from the plain ANCIENT_PERENNIAL block via
        // m_245602_ and handed to m_247577_, rather than being supplied as a lambda.
        this.m_247577_(ModBlocks.POTTED_ANCIENT_PERENNIAL.get(), m_245602_(ModBlocks.ANCIENT_PERENNIAL.get()));

        this.m_245724_(ModBlocks.TATTERED_PLATE_BRICKS.get());
        this.m_245724_(ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get());
        this.m_246481_(ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(),
                block -> m_247233_(ModBlocks.TATTERED_PLATE_BRICK_SLAB.get()));
        this.m_245724_(ModBlocks.TATTERED_PLATE_BRICK_WALL.get());
    }

    /**
     * Wraps a single LootItem of item in m_246108_ and m_247502_ for pBlock, and the item
     * argument, not pBlock, decides what drops. SetItemCountFunction comes first, so the count is
     * drawn uniformly from 2 to 5, and ApplyBonusCount for Enchantments.f_44987_ then works on
     * that drawn value.
     */
    protected LootTable.Builder createCopperLikeOreDrops(Block pBlock, Item item) {
        return m_247502_(pBlock,
                this.m_246108_(pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Same chain as createCopperLikeOreDrops, but the range 4 to 4 makes the base count exactly 4
     * before the bonus step.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item) {
        return m_247502_(pBlock,
                this.m_246108_(pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(4.0F, 4.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Same chain again, with the range 0 to 0, so the base count handed to ApplyBonusCount is 0.
     */
    protected LootTable.Builder createLessMultipleOreDrops(Block pBlock, Item item) {
        return m_247502_(pBlock,
                this.m_246108_(pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(0.0F, 0.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Returns a method reference to iterator on one stream built from the ModBlocks.BLOCKS
     * entries. Each RegistryObject is resolved with get only as that iterator is walked, so the
     * registry must be filled by then.
     */
    @Override
    protected @NotNull Iterable<Block> getKnownBlocks() {
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
