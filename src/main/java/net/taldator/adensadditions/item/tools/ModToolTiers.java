/*
 * Registers one tool tier, Perithyst, with TierSortingRegistry, ordered after Tiers.DIAMOND with
 * no tier listed after it, so it sorts above diamond.
 */
package net.taldator.adensadditions.item.tools;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.util.ModTags;

public class ModToolTiers {

    /**
     * Blocks tagged NEEDS_PERITHYST_TOOL require this tier; the repair ingredient sits behind a
     * supplier, so ModItems.PERITHYST_SHARD is read only when that supplier is called.
     */
    public static final Tier PERITHYST = TierSortingRegistry.registerTier(
            new ForgeTier(
                    5,                 // MiningLevel: über diamond
                    2048,               // MaxUses
                    5.0F,               // Effizienz
                    4.5f,               // AttackDamageBonus
                    30,                 // Enchantibility
                    ModTags.Blocks.NEEDS_PERITHYST_TOOL,
                    () -> Ingredient.m_43929_(ModItems.PERITHYST_SHARD.get())
            ),
            new ResourceLocation("adensadditions", "perithyst"),
            List.of(Tiers.DIAMOND),
            List.of()
    );
}
