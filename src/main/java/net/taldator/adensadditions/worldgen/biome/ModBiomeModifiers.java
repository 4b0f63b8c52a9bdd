/*
 * Builds one Forge biome modifier, adensadditions:add_peridot_ore. It adds the placed feature
 * keyed by ModPlacedFeatures.PERIDOT_ORE_PLACED_KEY to every biome in a tag during the
 * underground-ores decoration step.
 */
package net.taldator.adensadditions.worldgen.biome;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;
import net.taldator.adensadditions.worldgen.ModPlacedFeatures;

public class ModBiomeModifiers {

    public static final ResourceKey<BiomeModifier> ADD_PERIDOT_ORE = registerKey("add_peridot_ore");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // The lookups resolve keys to holders rather than values, so the biome tag and the placed
        // feature are bound by reference.
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);

        // The biome set comes from a tag, and the feature set holds a single placed feature.
        // PERIDOT_ORE_PLACED_KEY must have a value registered in its own bootstrap, or this holder
        // cannot be resolved.
        context.m_255272_(ADD_PERIDOT_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(BiomeTags.f_215817_),
                HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.PERIDOT_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
    }

    /**
     * These keys live in Forge's biome-modifier registry, so the id becomes
     * adensadditions:add_peridot_ore.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS, new ResourceLocation("adensadditions", name));
    }
}
