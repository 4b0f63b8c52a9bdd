/*
 * Declares every custom item of the mod as a RegistryObject in one DeferredRegister. Each lambda
 * builds its item only when Forge fires registration, so ModFoods, ModToolTiers and ModEntities
 * can be referenced here without load-order trouble. register attaches the register to the mod
 * event bus, and it must run before anything calls get() on these fields.
 */
package net.taldator.adensadditions.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.item.custom.AberrantSwordItem;
import net.taldator.adensadditions.item.custom.CompositeArmorItem;
import net.taldator.adensadditions.item.custom.PeridotClumpItem;
import net.taldator.adensadditions.item.custom.PeridotItem;
import net.taldator.adensadditions.item.custom.PeridotPasteItem;
import net.taldator.adensadditions.item.custom.PerithystProjectileItem;
import net.taldator.adensadditions.item.scythe.PerithystScytheItem;

public class ModItems {
	public static final DeferredRegister<Item> ITEMS =
		DeferredRegister.create(ForgeRegistries.ITEMS, "adensadditions");
	
	/**
	 * The string passed to register is the permanent registry id under adensadditions. Models,
	 * recipes and saved worlds refer to that id, not to the field name.
	 */
	public static final RegistryObject<Item> PERIDOT = ITEMS.register("peridot",
		() -> new PeridotItem(new Item.Properties()));
	
	public static final RegistryObject<Item> PERIDOT_PASTE = ITEMS.register("peridot_paste",
		() -> new PeridotPasteItem(new Item.Properties()));
	
	public static final RegistryObject<Item> LIGHTNING_BOTTLE = ITEMS.register("lightning_bottle",
		() -> new Item(new Item.Properties()));
	
	/**
	 * BowlFoodItem gives back an empty bowl after the stew is eaten; the food values come from
	 * ModFoods.TATTERED_STEW.
	 */
	public static final RegistryObject<Item> TATTERED_STEW = ITEMS.register("tattered_stew",
		() -> new BowlFoodItem(new Item.Properties().m_41489_(ModFoods.TATTERED_STEW).m_41487_(1)));
	
	public static final RegistryObject<Item> PERITHYST_SHARD = ITEMS.register("perithyst_shard",
		() -> new PerithystProjectileItem(new Item.Properties().m_41497_(Rarity.COMMON)));
	
	public static final RegistryObject<Item> PERIDOT_COMPOSITE = ITEMS.register("peridot_composite",
		() -> new Item(new Item.Properties()));
	
	public static final RegistryObject<Item> PERIDOT_COMPOSITE_CLUMP = ITEMS.register("peridot_composite_clump",
		() -> new PeridotClumpItem(new Item.Properties()));
	
	/**
	 * The field name and the id differ: this item's id is adensadditions:perithyst_scythe. The
	 * tier and the two numbers are passed straight to the PerithystScytheItem constructor.
	 */
	public static final RegistryObject<Item> PERITHYST_SCYTHE_V2 = ITEMS.register("perithyst_scythe",
		() -> new PerithystScytheItem(
			ModToolTiers.PERITHYST,
			2,
			-2.75F,
			new Item.Properties().m_41497_(Rarity.UNCOMMON)
		));
	
	public static final RegistryObject<Item> ABERRANT_SWORD = ITEMS.register("aberrant_sword",
		() -> new AberrantSwordItem(
			ModToolTiers.ABERRANT,
			0,
			-2.4F,
			new Item.Properties().m_41497_(Rarity.UNCOMMON)
		));
	
	/**
	 * The entity type is passed as its RegistryObject and not resolved with get(), so it is looked
	 * up only when the egg needs it. The two hex values are the egg's base color and spot color.
	 */
	public static final RegistryObject<Item> ABERRATION_SPAWN_EGG = ITEMS.register("aberration_spawn_egg",
		() -> new ForgeSpawnEggItem(ModEntities.ABERRATION, 0x1C2200, 0x596132, new Item.Properties()));
	
	public static final RegistryObject<Item> TATTERED_SKIN = ITEMS.register("tattered_skin",
		() -> new Item(new Item.Properties().m_41489_(ModFoods.TATTERED_SKIN).m_41497_(Rarity.COMMON)));
	
	public static final RegistryObject<Item> TATTERED_PLATES = ITEMS.register("tattered_plates",
		() -> new Item(new Item.Properties().m_41497_(Rarity.COMMON)));
	
	/**
	 * The four armor pieces share the COMPOSITE material and differ only in ArmorItem.Type, so
	 * changing the material changes all four together.
	 */
	public static final RegistryObject<Item> COMPOSITE_HELMET = ITEMS.register("composite_helmet",
		() -> new CompositeArmorItem(ModArmorMaterials.COMPOSITE, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.COMMON)));
	
	public static final RegistryObject<Item> COMPOSITE_CHESTPLATE = ITEMS.register("composite_chestplate",
		() -> new CompositeArmorItem(ModArmorMaterials.COMPOSITE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.COMMON)));
	
	public static final RegistryObject<Item> COMPOSITE_LEGGINGS = ITEMS.register("composite_leggings",
		() -> new CompositeArmorItem(ModArmorMaterials.COMPOSITE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.COMMON)));
	
	public static final RegistryObject<Item> COMPOSITE_BOOTS = ITEMS.register("composite_boots",
		() -> new CompositeArmorItem(ModArmorMaterials.COMPOSITE, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.COMMON)));
	
	/**
	 * Without this call the DeferredRegister never registers anything, and every get() on the
	 * fields above throws.
	 */
	public static void register(IEventBus eventBus) {
		ITEMS.register(eventBus);
	}
}
