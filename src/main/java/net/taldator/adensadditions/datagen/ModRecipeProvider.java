/*
 * Generates the mod's crafting and cooking recipes as data output, covering the peridot,
 * perithyst, composite and tattered items and blocks plus one vanilla block. One overriding method
 * builds every recipe with the library's shaped and shapeless builders and passes each finished
 * recipe to the consumer it is given. Two immutable single-item lists supply the inputs for the
 * cooking calls. A local static helper forwards cooking recipes to m_245809_ with a fixed
 * serializer and name suffix. Apart from those two lists, the class keeps no state between calls.
 */
package net.taldator.adensadditions.datagen;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;

import org.jetbrains.annotations.NotNull;

/**
 * Extends the library recipe provider, so the base class drives generation; this class supplies
 * the recipe definitions and one cooking helper.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Keeps nothing itself: the output goes straight to the base class, and recipes leave only
     * through the consumer handed to m_245200_.
     */
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    /**
     * Input for the tattered cooking recipe. List.of builds an immutable list and throws
     * NullPointerException if the supplier yields null. The .get() runs once, when the class is
     * initialized, not each time recipes are built.
     */
    private static final List<ItemLike> TATTERED_SMELTABLES = List.of(
            ModItems.TATTERED_SKIN.get()
    );


    /**
     * Shared by both cooking calls for PERIDOT_COMPOSITE, so a new input added here reaches both
     * recipes at once.
     */
    private static final List<ItemLike> COMPOSITE_SMELTABLES = List.of(
            ModItems.PERIDOT_COMPOSITE_CLUMP.get()
    );

    /**
     * Each builder chain ends by passing writer to m_176498_, and each cooking call takes writer
     * as its first argument, so writer is the only route out for everything built here. The first
     * recipe fills all nine grid slots with PERIDOT to make one PERIDOT_BLOCK.
     */
    @Override
    protected void m_245200_(@NotNull Consumer<@NotNull FinishedRecipe> writer) {
        // Peridot Recipes
        ShapedRecipeBuilder
                .m_245327_(RecipeCategory.MISC, ModBlocks.PERIDOT_BLOCK.get())
                .m_126130_("SSS")
                .m_126130_("SSS")
                .m_126130_("SSS")
                .m_126127_('S', ModItems.PERIDOT.get())
                .m_126132_(m_176602_(ModItems.PERIDOT.get()), m_125977_(ModItems.PERIDOT.get()))
                .m_176498_(writer);

        // Inverse of the 3x3 block recipe above: one block gives back 9 peridot, so nine in and
        // nine out round-trips with no gain or loss.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.PERIDOT.get(), 9)
                .m_126209_(ModBlocks.PERIDOT_BLOCK.get())
                .m_126132_(m_176602_(ModBlocks.PERIDOT_BLOCK.get()), m_125977_(ModBlocks.PERIDOT_BLOCK.get()))
                .m_176498_(writer);

        // One composite block yields 4 composite. Paired with the 2x2 recipe further down (4
        // composite into 1 block), the conversion round-trips exactly.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.PERIDOT_COMPOSITE.get(), 4)
                .m_126209_(ModBlocks.PERIDOT_COMPOSITE_BLOCK.get())
                .m_126132_(m_176602_(ModBlocks.PERIDOT_COMPOSITE_BLOCK.get()), m_125977_(ModBlocks.PERIDOT_COMPOSITE_BLOCK.get()))
                .m_176498_(writer);

        // Scythe Recipe V2
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.PERITHYST_SCYTHE_V2.get())
                .m_126130_("AAD")
                .m_126130_(" SA")
                .m_126130_("D  ")
                .m_126127_('A', ModItems.PERITHYST_SHARD.get())
                .m_126127_('S', Items.f_42398_)
                .m_126127_('D', ModItems.PERIDOT.get())
                .m_126132_(m_176602_(ModItems.PERITHYST_SHARD.get()), m_125977_(ModItems.PERITHYST_SHARD.get()))
                .m_176498_(writer);

        // Block of Perithyst

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.PERITHYST_BLOCK.get())
                .m_126130_("SS ")
                .m_126130_("SS ")
                .m_126130_("   ")
                .m_126127_('S', ModItems.PERITHYST_SHARD.get())
                .m_126132_(m_176602_(ModItems.PERITHYST_SHARD.get()), m_125977_(ModItems.PERITHYST_SHARD.get()))
                .m_176498_(writer);

        // Calls the helper defined at the bottom of the class, with 0.75 experience, a cooking
        // time of 200 and the group "peridot_composite". The input is the single clump in
        // COMPOSITE_SMELTABLES.
        m_246272_(writer, COMPOSITE_SMELTABLES, RecipeCategory.MISC, ModItems.PERIDOT_COMPOSITE.get(),
                0.75f, 200, "peridot_composite");
        // Same input list, result and group as the previous call, but through m_245412_ with more
        // experience (1.0 instead of 0.75) and half the cooking time (100 instead of 200).
        m_245412_(writer, COMPOSITE_SMELTABLES, RecipeCategory.MISC, ModItems.PERIDOT_COMPOSITE.get(), 1.0f,
                100, "peridot_composite");

        // The blank third row and column leave a 2x2 of filled slots, so four composite make one
        // block, reversing the shapeless recipe above.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_BLOCK.get(), 1)
                .m_126130_("AA ")
                .m_126130_("AA ")
                .m_126130_("   ")
                .m_126127_('A', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Colored Lantern Recipe

        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_LANTERN.get(), 1)
                .m_126130_(" A ")
                .m_126130_("ABA")
                .m_126130_(" A ")
                .m_126127_('A', ModItems.PERIDOT_COMPOSITE.get())
                .m_126127_('B', Blocks.f_50141_)
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Peridot Bricks
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get(), 1)
                .m_126130_(" A ")
                .m_126130_(" A ")
                .m_126130_("   ")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);


        // Four composite blocks give 4 bricks, one to one, so each brick costs 4 composite. The
        // chiseled recipe above stacks two brick slabs. Since 3 bricks give 6 slabs here, 2 slabs
        // equal one brick.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_BRICKS.get(), 4)
                .m_126130_("AA ")
                .m_126130_("AA ")
                .m_126130_("   ")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BLOCK.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Stair triangle: 1 + 2 + 3 = 6 bricks give 4 stairs. Like the other brick and tile
        // recipes, its unlock arguments track PERIDOT_COMPOSITE rather than the bricks placed in
        // the grid.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get(), 4)
                .m_126130_("A  ")
                .m_126130_("AA ")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // One full row of 3 bricks yields 6 slabs, half a brick each. The two empty rows above it
        // only pad the grid.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get(), 6)
                .m_126130_("   ")
                .m_126130_("   ")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Two rows of 3 bricks, 6 in total, give 6 walls, one per brick.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get(), 6)
                .m_126130_("   ")
                .m_126130_("AAA")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Composite Bars
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_FENCE.get(), 3)
                .m_126130_("   ")
                .m_126130_("ABA")
                .m_126130_("ABA")
                .m_126127_('B', ModItems.PERIDOT_COMPOSITE.get())
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BLOCK.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Doors

        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get(), 2)
                .m_126130_("   ")
                .m_126130_("BBB")
                .m_126130_("BBB")
                .m_126127_('B', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Two columns of three composite, 6 in total, give 3 doors. The trapdoor just above also
        // takes 6 composite but yields only 2.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_DOOR.get(), 3)
                .m_126130_("BB ")
                .m_126130_("BB ")
                .m_126130_("BB ")
                .m_126127_('B', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Four bricks in a 2x2 give 4 tiles, one to one. The tile stairs, slab and wall below use
        // the same ratios as the brick versions: 6 to 4, 3 to 6 and 6 to 6.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_TILES.get(), 4)
                .m_126130_("AA ")
                .m_126130_("AA ")
                .m_126130_("   ")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Same triangle as the brick stairs, with tiles in place of bricks.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get(), 4)
                .m_126130_("A  ")
                .m_126130_("AA ")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_TILES.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Single bottom row of 3 tiles gives 6 slabs.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get(), 6)
                .m_126130_("   ")
                .m_126130_("   ")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_TILES.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Two rows of 3 tiles give 6 walls.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get(), 6)
                .m_126130_("   ")
                .m_126130_("AAA")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.PERIDOT_COMPOSITE_TILES.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Composite Armor
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.COMPOSITE_HELMET.get(), 1)
                .m_126130_("AAA")
                .m_126130_("A A")
                .m_126130_("   ")
                .m_126127_('A', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Counting the A slots, the armor pieces cost 5 (helmet), 8 (chestplate), 7 (leggings) and
        // 4 (boots) composite. The chestplate leaves only the top-middle slot empty.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.COMPOSITE_CHESTPLATE.get(), 1)
                .m_126130_("A A")
                .m_126130_("AAA")
                .m_126130_("AAA")
                .m_126127_('A', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Leggings: a full top row plus both side columns below it, 3 + 2 + 2 = 7 composite.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.COMPOSITE_LEGGINGS.get(), 1)
                .m_126130_("AAA")
                .m_126130_("A A")
                .m_126130_("A A")
                .m_126127_('A', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Boots use only the lower two rows, 4 composite, with the top row blank.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModItems.COMPOSITE_BOOTS.get(), 1)
                .m_126130_("   ")
                .m_126130_("A A")
                .m_126130_("A A")
                .m_126127_('A', ModItems.PERIDOT_COMPOSITE.get())
                .m_126132_(m_176602_(ModItems.PERIDOT_COMPOSITE.get()), m_125977_(ModItems.PERIDOT_COMPOSITE.get()))
                .m_176498_(writer);

        // Tattered Skin
        m_246272_(writer, TATTERED_SMELTABLES, RecipeCategory.MISC, ModItems.TATTERED_PLATES.get(), 0.75f, 200, "tattered_plates");

        // Works on the plates made by the single cooking call just above, which uses
        // TATTERED_SMELTABLES, 0.75 experience, time 200 and group "tattered_plates". Unlike the
        // composite, tattered skin gets no second cooking call. Four plates in a 2x2 give 4
        // bricks, one to one.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.TATTERED_PLATE_BRICKS.get(), 4)
                .m_126130_("SS ")
                .m_126130_("SS ")
                .m_126130_("   ")
                .m_126127_('S', ModItems.TATTERED_PLATES.get())
                .m_126132_(m_176602_(ModItems.TATTERED_PLATES.get()), m_125977_(ModItems.TATTERED_PLATES.get()))
                .m_176498_(writer);

        // Same 6-to-4 stair ratio as the composite bricks, here with tattered plate bricks.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get(), 4)
                .m_126130_("S  ")
                .m_126130_("SS ")
                .m_126130_("SSS")
                .m_126127_('S', ModBlocks.TATTERED_PLATE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.TATTERED_PLATES.get()), m_125977_(ModItems.TATTERED_PLATES.get()))
                .m_176498_(writer);

        // Three tattered plate bricks in the bottom row give 6 slabs.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.TATTERED_PLATE_BRICK_SLAB.get(), 6)
                .m_126130_("   ")
                .m_126130_("   ")
                .m_126130_("SSS")
                .m_126127_('S', ModBlocks.TATTERED_PLATE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.TATTERED_PLATES.get()), m_125977_(ModItems.TATTERED_PLATES.get()))
                .m_176498_(writer);

        // Six tattered plate bricks give 6 walls.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, ModBlocks.TATTERED_PLATE_BRICK_WALL.get(), 6)
                .m_126130_("   ")
                .m_126130_("SSS")
                .m_126130_("SSS")
                .m_126127_('S', ModBlocks.TATTERED_PLATE_BRICKS.get())
                .m_126132_(m_176602_(ModItems.TATTERED_PLATES.get()), m_125977_(ModItems.TATTERED_PLATES.get()))
                .m_176498_(writer);

        // Vanilla output from vanilla inputs in a plus shape: four S around one A in the centre,
        // with the corners left empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, Blocks.f_152491_)
                .m_126130_(" S ")
                .m_126130_("SAS")
                .m_126130_(" S ")
                .m_126127_('S', Items.f_151049_)
                .m_126127_('A', Items.f_150998_)
                .m_126132_(m_176602_(Items.f_151049_), m_125977_(Items.f_151049_))
                .m_176498_(writer);

        // Same plus shape as the previous recipe. Four shards surround a perithyst block, and that
        // block costs 4 shards in the earlier 2x2 recipe, so one budding block takes 8 shards in
        // all.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.BUDDING_PERITHYST.get())
                .m_126130_(" S ")
                .m_126130_("SAS")
                .m_126130_(" S ")
                .m_126127_('S', ModItems.PERITHYST_SHARD.get())
                .m_126127_('A', ModBlocks.PERITHYST_BLOCK.get())
                .m_126132_(m_176602_(ModItems.PERITHYST_SHARD.get()), m_125977_(ModItems.PERITHYST_SHARD.get()))
                .m_176498_(writer);


        // Plus shape again, with a peridot in the centre and four of Blocks.f_152497_ around it.
        // Here the two unlock arguments name different things: PERIDOT for m_176602_ and
        // Blocks.f_152497_ for m_125977_.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModBlocks.CALCITE_ALTAR_BLOCK.get())
                .m_126130_(" S ")
                .m_126130_("SAS")
                .m_126130_(" S ")
                .m_126127_('S', Blocks.f_152497_)
                .m_126127_('A', ModItems.PERIDOT.get())
                .m_126132_(m_176602_(ModItems.PERIDOT.get()), m_125977_(Blocks.f_152497_))
                .m_176498_(writer);



        // A diagonal of four tattered plates with Items.f_42398_ in the bottom-left corner, the
        // same item used in the scythe recipe. The unlock pairs TATTERED_SKIN with
        // TATTERED_PLATES, as does the stew recipe below, which puts one tattered skin among three
        // vanilla items in the top-left 2x2.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.ABERRANT_SWORD.get())
                .m_126130_("  A")
                .m_126130_("AA ")
                .m_126130_("SA ")
                .m_126127_('S', Items.f_42398_)
                .m_126127_('A', ModItems.TATTERED_PLATES.get())
                .m_126132_(m_176602_(ModItems.TATTERED_SKIN.get()), m_125977_(ModItems.TATTERED_PLATES.get()))
                .m_176498_(writer);

        // Tattered Items

        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.TATTERED_STEW.get())
                .m_126130_("AS ")
                .m_126130_("WD ")
                .m_126130_("   ")
                .m_126127_('W', Items.f_42399_)
                .m_126127_('S', Items.f_42545_)
                .m_126127_('A', Items.f_42500_)
                .m_126127_('D', ModItems.TATTERED_SKIN.get())
                .m_126132_(m_176602_(ModItems.TATTERED_SKIN.get()), m_125977_(ModItems.TATTERED_PLATES.get()))
                .m_176498_(writer);
    }

    /**
     * Takes the same arguments as the calls that use it and adds nothing of its own except the
     * fixed serializer and suffix. Both callers pass single-element lists.
     */
    protected static void m_246272_(@NotNull Consumer<FinishedRecipe> finishedRecipeConsumer, List<ItemLike> ingredients, @NotNull RecipeCategory category, @NotNull ItemLike result,
                                         float experience, int cookingTime, @NotNull String group) {
        // Because the serializer RecipeSerializer.f_44091_ and the suffix "_from_smelting" are
        // fixed here, every call through this helper shares them. Callers choose only the inputs,
        // category, result, experience, cooking time and group.
        m_245809_(finishedRecipeConsumer, RecipeSerializer.f_44091_, ingredients, category, result, experience,
                cookingTime, group, "_from_smelting");
    }

}
