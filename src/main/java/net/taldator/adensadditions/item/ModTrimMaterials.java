/*
 * Declares three armor-trim material keys. When the datapack bootstrap runs, it builds a
 * TrimMaterial for each one from an item, a text color and a model index. bootstrap is the entry
 * point, and register turns one key into a material and adds it to the context.
 */
package net.taldator.adensadditions.item;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTrimMaterials {
	public static final ResourceKey<TrimMaterial> PERIDOT = ResourceKey.m_135785_(Registries.f_266076_,
		new ResourceLocation("adensadditions", "peridot"));
	public static final ResourceKey<TrimMaterial> COMPOSITE = ResourceKey.m_135785_(Registries.f_266076_,
		new ResourceLocation("adensadditions", "composite"));
	public static final ResourceKey<TrimMaterial> PERITHYST = ResourceKey.m_135785_(Registries.f_266076_,
		new ResourceLocation("adensadditions", "perithyst"));
	
	public static void bootstrap(BootstapContext<TrimMaterial> context) {
		// Each material gets its own index (0.19, 0.18, 0.17), so the three materials stay
		// distinguishable to item models.
		register(context, PERIDOT, ModItems.PERIDOT.get(), 0xA5C70E, 0.19f);
		register(context, COMPOSITE, ModItems.PERIDOT_COMPOSITE.get(), 0x2B4A00, 0.18f);
		register(context, PERITHYST, ModItems.PERITHYST_SHARD.get(), 0xDD96D3, 0.17f);
	}
	
	private static void register(BootstapContext<TrimMaterial> context, ResourceKey<TrimMaterial> key, Item item, int textColor, float modelPredicateIndex) {
		// The item is fetched as a registry holder and the Optional is unwrapped directly, so an
		// item that is not registered throws here. No per-armor-material overrides are given, and
		// the display name is a translatable component tinted with textColor.
		TrimMaterial trimMaterial = new TrimMaterial(key.m_135782_().m_135815_(),
				ForgeRegistries.ITEMS.getHolder(item).get(),
				modelPredicateIndex,
				Map.of(),
				Component.m_237115_(Util.m_137492_("trim_material", key.m_135782_()))
					.m_130948_(Style.f_131099_.m_178520_(textColor)));
		
		context.m_255272_(key, trimMaterial);
	}
}
