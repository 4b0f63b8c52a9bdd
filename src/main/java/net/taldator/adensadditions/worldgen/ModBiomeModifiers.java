/*
 * Declares one biome modifier key and, in bootstrap, registers under it an
 * AddFeaturesBiomeModifier that adds the peridot ore placed feature to each biome in
 * BiomeTags.f_215817_ during the UNDERGROUND_ORES step.
 */
package net.taldator.adensadditions.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {
    /**
     * The key holds only a name; bootstrap supplies the modifier registered under it through
     * context.m_255272_.
     */
    public static final ResourceKey<BiomeModifier> ADD_PERIDOT_ORE =
            registerKey("add_peridot_ore");

    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // Zugriff auf alle PlacedFeatures und Biomes
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<Biome>         biomes          = context.m_255420_(Registries.f_256952_);

        // ----- AddFeaturesBiomeModifier -----
        context.m_255272_(
                ADD_PERIDOT_ORE,
                new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                        // Ziel-Biome: alle Overworld-Biome
                        biomes.m_254956_(BiomeTags.f_215817_),
                        // PlacedFeature-Liste: hier Peridot-Erz
                        HolderSet.m_205809_(placedFeatures.m_255043_(ModPlacedFeatures.PERIDOT_ORE_PLACED_KEY)),
                        // Wann hinzufügen? Untergrund-Ores
                        GenerationStep.Decoration.UNDERGROUND_ORES
                )
        );
    }

    private static ResourceKey<BiomeModifier> registerKey(String name) {
        // Builds the key in Forge's BIOME_MODIFIERS registry under the adensadditions namespace,
        // so "add_peridot_ore" becomes adensadditions:add_peridot_ore.
        return ResourceKey.m_135785_(
                ForgeRegistries.Keys.BIOME_MODIFIERS,
                new ResourceLocation("adensadditions", name)
        );
    }
}
