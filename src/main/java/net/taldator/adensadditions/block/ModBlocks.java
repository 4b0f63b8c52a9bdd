/*
 * Declares the mod's blocks in one Forge DeferredRegister under the "adensadditions" namespace,
 * each as a supplier that Forge runs when the register is attached to an event bus through
 * register(IEventBus). Most entries go through registerBlock, which also queues a same-named
 * BlockItem in ModItems.ITEMS, so those blocks get an inventory item; POTTED_ANCIENT_PERENNIAL is
 * registered directly and gets none. Some suppliers call get() on entries declared above them
 * (stairs, door, trapdoor), so those entries must keep their place after the block they read.
 * BuddingPerithystBlock reads several of these fields to pick the blocks it places.
 */
package net.taldator.adensadditions.block;

import java.util.function.Supplier;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AmethystBlock;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.custom.BuddingPerithystBlock;
import net.taldator.adensadditions.block.custom.CompositeLanternBlock;
import net.taldator.adensadditions.block.custom.ConductorBlock;
import net.taldator.adensadditions.block.custom.PeridotFillAltarBlock;
import net.taldator.adensadditions.block.custom.PrimordialSandBlock;
import net.taldator.adensadditions.item.ModItems;

public class ModBlocks {
    /**
     * Shared by every block below; each name passed to it becomes an id in the "adensadditions"
     * namespace, and a duplicate name would clash in the registry.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "adensadditions");

    /**
     * The three ore variants have identical suppliers and differ only in registry name and item;
     * each gets a UniformInt built from 1 and 2, which PrimordialSandBlock receives as its second
     * argument.
     */
    public static final RegistryObject<Block> SAND_PERIDOT_ORE = registerBlock("sand_peridot_ore",
            () -> new PrimordialSandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_271439_).m_60978_(2f).m_60999_(), UniformInt.m_146622_(1, 2)));
    public static final RegistryObject<Block> RED_SAND_PERIDOT_ORE = registerBlock("red_sand_peridot_ore",
            () -> new PrimordialSandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_271439_).m_60978_(2f).m_60999_(), UniformInt.m_146622_(1, 2)));
    public static final RegistryObject<Block> CLAY_PERIDOT_ORE = registerBlock("clay_peridot_ore",
            () -> new PrimordialSandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_271439_).m_60978_(2f).m_60999_(), UniformInt.m_146622_(1, 2)));

    /**
     * The four cluster stages are AmethystClusterBlock instances because
     * BuddingPerithystBlock.doGrowth reads and sets AmethystClusterBlock's f_152006_ and f_152005_
     * properties on them. It advances them small to medium to large to this one, which is the last
     * stage.
     */
    public static final RegistryObject<Block> PERITHYST_CLUSTER = registerBlock("perithyst_cluster",
            () -> new AmethystClusterBlock(3, 3,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_152492_).m_60955_()));
    public static final RegistryObject<Block> SMALL_PERITHYST_CLUSTER = registerBlock("small_perithyst_cluster",
            () -> new AmethystClusterBlock(3, 3,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_152495_).m_60955_()));
    public static final RegistryObject<Block> MEDIUM_PERITHYST_CLUSTER = registerBlock("medium_perithyst_cluster",
            () -> new AmethystClusterBlock(3, 3,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_152494_).m_60955_()));
    /**
     * Only this stage passes 4 and 2 to the AmethystClusterBlock constructor; the other three
     * stages pass 3 and 3.
     */
    public static final RegistryObject<Block> LARGE_PERITHYST_CLUSTER = registerBlock("large_perithyst_cluster",
            () -> new AmethystClusterBlock(4, 2,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_152493_).m_60955_()));
    /**
     * Grows the cluster stages above on its random ticks, but only while an altar reports filled
     * sockets and a specific block sits below it.
     */
    public static final RegistryObject<Block> BUDDING_PERITHYST = registerBlock("budding_perithyst",
            () -> new BuddingPerithystBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152491_).m_60978_(2f)));
    public static final RegistryObject<Block> PERITHYST_BLOCK = registerBlock("perithyst_block",
            () -> new AmethystBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152490_).m_60978_(2f).m_60977_()));

    /**
     * The composite family shares one property chain; the slab, stairs, fence and walls add
     * m_60999_, which the full blocks, tiles and chiselled bricks leave out.
     */
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_BRICKS = registerBlock("peridot_composite_bricks",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_BRICK_SLAB = registerBlock("peridot_composite_brick_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    /**
     * The supplier reads PERIDOT_COMPOSITE_BRICKS.get(), so it only works if the bricks were
     * created first; DeferredRegister runs suppliers in the order they were registered, which is
     * why this field stays below the bricks.
     */
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_BRICK_STAIRS = registerBlock("peridot_composite_brick_stairs",
            () -> new StairBlock(PERIDOT_COMPOSITE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_FENCE = registerBlock("peridot_composite_fence",
            ()-> new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_BRICK_WALL = registerBlock("peridot_composite_brick_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_BLOCK = registerBlock("peridot_composite_block",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_TILES = registerBlock("peridot_composite_tiles",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_TILE_SLAB = registerBlock("peridot_composite_tile_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    /**
     * Like the brick stairs, this depends on PERIDOT_COMPOSITE_TILES having been created before
     * this supplier runs.
     */
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_TILE_STAIRS = registerBlock("peridot_composite_tile_stairs",
            () -> new StairBlock(PERIDOT_COMPOSITE_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_TILE_WALL = registerBlock("peridot_composite_tile_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    public static final RegistryObject<Block> CHISELED_PERIDOT_COMPOSITE_BRICKS = registerBlock("chiseled_peridot_composite_bricks",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56721_)));

    /**
     * Door and trapdoor both start their properties from PERIDOT_COMPOSITE_BLOCK.get(), so that
     * block must already exist when these suppliers run; both use BlockSetType.f_271263_.
     */
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_DOOR = registerBlock("peridot_composite_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(PERIDOT_COMPOSITE_BLOCK.get()).m_60978_(2f).m_60955_(), BlockSetType.f_271263_));
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_TRAPDOOR = registerBlock("peridot_composite_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(PERIDOT_COMPOSITE_BLOCK.get()).m_60978_(2f).m_60955_(), BlockSetType.f_271263_));

    /**
     * A constructor reference is enough because CompositeLanternBlock builds its own properties in
     * its no-argument constructor.
     */
    public static final RegistryObject<Block> PERIDOT_COMPOSITE_LANTERN = registerBlock("peridot_composite_lantern",
            CompositeLanternBlock::new);

    public static final RegistryObject<Block> ANCIENT_PERENNIAL = registerBlock("ancient_perennial",
            () -> new FlowerBlock(() -> MobEffects.f_19621_, 0, BlockBehaviour.Properties.m_60926_(Blocks.f_50114_).m_60955_().m_60910_()));
    /**
     * Registered through BLOCKS.register rather than registerBlock, so no BlockItem is made for
     * it. The flower is passed as the RegistryObject itself, so it is resolved lazily rather than
     * read while this field initialises.
     */
    public static final RegistryObject<Block> POTTED_ANCIENT_PERENNIAL = BLOCKS.register("potted_ancient_perennial",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, ModBlocks.ANCIENT_PERENNIAL, BlockBehaviour.Properties.m_60926_(Blocks.f_50235_).m_60955_()));

    public static final RegistryObject<Block> COMPOSITE_CONDUCTOR = registerBlock("composite_conductor",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));
    /**
     * Only the energized conductor uses the custom ConductorBlock class; COMPOSITE_CONDUCTOR above
     * is a plain Block with the same properties.
     */
    public static final RegistryObject<Block> ENERGIZED_COPPER_CONDUCTOR = registerBlock("energized_copper_conductor",
            ()-> new ConductorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56721_)));

    public static final RegistryObject<Block> PERIDOT_BLOCK = registerBlock("peridot_block",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_60999_().m_60918_(SoundType.f_154663_)) );

    /**
     * Uses PeridotFillAltarBlock, whose static socket helpers BuddingPerithystBlock calls to read
     * and spend filled sockets.
     */
    public static final RegistryObject<Block> CALCITE_ALTAR_BLOCK = registerBlock("calcite_altar_block",
            ()-> new PeridotFillAltarBlock(BlockBehaviour.Properties.m_284310_().m_60977_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_154660_)));

    public static final RegistryObject<Block> TATTERED_PLATE_BRICKS = registerBlock("tattered_plate_bricks",
            ()-> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_154677_)));
    /**
     * Depends on TATTERED_PLATE_BRICKS being created first, and its property chain passes no
     * SoundType.
     */
    public static final RegistryObject<Block> TATTERED_PLATE_BRICK_STAIRS = registerBlock("tattered_plate_brick_stairs",
            () -> new StairBlock(TATTERED_PLATE_BRICKS.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60999_()));
    public static final RegistryObject<Block> TATTERED_PLATE_BRICK_SLAB = registerBlock("tattered_plate_brick_slab",
            ()-> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60999_().m_60918_(SoundType.f_154677_)));
    public static final RegistryObject<Block> TATTERED_PLATE_BRICK_WALL = registerBlock("tattered_plate_brick_wall",
            ()-> new WallBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60999_().m_60918_(SoundType.f_154677_)));

    /**
     * Registers the block supplier, then an item under the same name, and returns the block's
     * RegistryObject so callers hold the block, not the item.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the item supplier, so it is only read once the item registry
        // runs; Forge fills blocks before items, so the block exists by then.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Must be given the mod event bus during setup, before the registry events fire; if it is not,
     * no block here is registered and every get() on these fields fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
