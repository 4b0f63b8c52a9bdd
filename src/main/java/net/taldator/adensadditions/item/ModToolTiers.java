/*
 * Defines two tool tiers with identical stats: level 5, 2048 uses, speed 5, damage bonus 5 and
 * enchantability 30. TierSortingRegistry ranks both directly after diamond, with nothing listed
 * above them. They differ only in repair item, and both use the NEEDS_PERITHYST_TOOL block tag.
 */
package net.taldator.adensadditions.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;
import net.taldator.adensadditions.util.ModTags;

public class ModToolTiers {
	public static final Tier PERITHYST = TierSortingRegistry.registerTier(
		new ForgeTier(5, 2048, 5.0F, 5.0F, 30,
			ModTags.Blocks.NEEDS_PERITHYST_TOOL, () -> Ingredient.m_43929_(ModItems.PERITHYST_SHARD.get())),
		new ResourceLocation("adensadditions", "perithyst"), List.of(Tiers.DIAMOND), List.of());
	
	public static final Tier ABERRANT = TierSortingRegistry.registerTier(
		new ForgeTier(5, 2048, 5.0F, 5.0F, 30,
			ModTags.Blocks.NEEDS_PERITHYST_TOOL, () -> Ingredient.m_43929_(ModItems.TATTERED_PLATES.get())),
		new ResourceLocation("adensadditions", "aberrant"), List.of(Tiers.DIAMOND), List.of());
}
