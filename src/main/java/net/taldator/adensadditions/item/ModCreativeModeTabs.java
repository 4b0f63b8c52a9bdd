/*
 * Registers one creative-mode tab that holds the mod's blocks and items, through a
 * DeferredRegister. The stack, title and entry list are all supplied as lambdas. The
 * RegistryObject.get() calls inside them therefore run only after the block and item registries
 * are filled; calling them earlier would throw. register must be handed the mod event bus, or the
 * tab never exists.
 */
package net.taldator.adensadditions.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.ModBlocks;

public class ModCreativeModeTabs {
	/**
	 * The register uses the adensadditions namespace, so the tab's id becomes
	 * adensadditions:peridot_tab.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
		Registries.f_279569_, "adensadditions");
	
	public static final RegistryObject<CreativeModeTab> PERIDOT_TAB = CREATIVE_MODE_TABS.register(
		"peridot_tab",
		() ->
			CreativeModeTab.builder()
				.m_257737_(() -> new ItemStack(ModItems.PERIDOT.get()))
				.m_257941_(Component.m_237115_("creativetab.adensadditions.peridot_tab"))
				.m_257501_(
					(itemDisplayParameters, output) -> {
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_BLOCK.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_BRICKS.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_BRICK_STAIRS.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_BRICK_SLAB.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_BRICK_WALL.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_TILES.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_TILE_STAIRS.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_TILE_SLAB.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_TILE_WALL.get());
						output.m_246326_(ModBlocks.CHISELED_PERIDOT_COMPOSITE_BRICKS.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_LANTERN.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_FENCE.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_DOOR.get());
						output.m_246326_(ModBlocks.PERIDOT_COMPOSITE_TRAPDOOR.get());
						output.m_246326_(ModBlocks.COMPOSITE_CONDUCTOR.get());
						output.m_246326_(ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get());
						
						// A block or item that is registered in ModBlocks or ModItems but is
						// missing from this list still exists in the game; it just doesn't appear
						// in this tab.
						output.m_246326_(ModItems.COMPOSITE_HELMET.get());
						output.m_246326_(ModItems.COMPOSITE_CHESTPLATE.get());
						output.m_246326_(ModItems.COMPOSITE_LEGGINGS.get());
						output.m_246326_(ModItems.COMPOSITE_BOOTS.get());
						
						output.m_246326_(ModItems.PERIDOT_COMPOSITE.get());
						output.m_246326_(ModItems.PERIDOT_COMPOSITE_CLUMP.get());
						output.m_246326_(ModItems.LIGHTNING_BOTTLE.get());
						
						output.m_246326_(ModBlocks.CALCITE_ALTAR_BLOCK.get());

						output.m_246326_(ModBlocks.SAND_PERIDOT_ORE.get());
						output.m_246326_(ModBlocks.RED_SAND_PERIDOT_ORE.get());
						output.m_246326_(ModBlocks.CLAY_PERIDOT_ORE.get());
						output.m_246326_(ModBlocks.PERIDOT_BLOCK.get());
						output.m_246326_(ModItems.PERIDOT.get());
						output.m_246326_(ModItems.PERIDOT_PASTE.get());
						
						output.m_246326_(ModBlocks.PERITHYST_BLOCK.get());
						output.m_246326_(ModBlocks.BUDDING_PERITHYST.get());
						output.m_246326_(ModBlocks.SMALL_PERITHYST_CLUSTER.get());
						output.m_246326_(ModBlocks.MEDIUM_PERITHYST_CLUSTER.get());
						output.m_246326_(ModBlocks.LARGE_PERITHYST_CLUSTER.get());
						output.m_246326_(ModBlocks.PERITHYST_CLUSTER.get());
						output.m_246326_(ModItems.PERITHYST_SHARD.get());
						// The field name differs from the item's id; the item in the tab is
						// adensadditions:perithyst_scythe.
						output.m_246326_(ModItems.PERITHYST_SCYTHE_V2.get());
						
						output.m_246326_(ModBlocks.ANCIENT_PERENNIAL.get());
						
						output.m_246326_(ModItems.TATTERED_STEW.get());
						
						output.m_246326_(ModItems.ABERRATION_SPAWN_EGG.get());
						output.m_246326_(ModItems.ABERRANT_SWORD.get());
						
						output.m_246326_(ModItems.TATTERED_SKIN.get());
						output.m_246326_(ModItems.TATTERED_PLATES.get());
						
						output.m_246326_(ModBlocks.TATTERED_PLATE_BRICKS.get());
						output.m_246326_(ModBlocks.TATTERED_PLATE_BRICK_STAIRS.get());
						output.m_246326_(ModBlocks.TATTERED_PLATE_BRICK_SLAB.get());
						output.m_246326_(ModBlocks.TATTERED_PLATE_BRICK_WALL.get());
					}
				)
				.m_257652_()
	);
	
	/**
	 * Call this with the mod event bus during mod construction. Without it, PERIDOT_TAB never
	 * receives a value and its get() fails.
	 */
	public static void register(IEventBus eventBus) {
		CREATIVE_MODE_TABS.register(eventBus);
	}
}
