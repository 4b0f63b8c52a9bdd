/*
 * Builds the data for the "canvas" dimension through two bootstrap methods that fill a registry
 * via their context. bootstrapType registers the dimension type under CANVAS_DIM_TYPE.
 * bootstrapStem looks that type up by key, so the type must be present in the same bootstrap run.
 * The stem pairs the type with a multi-noise generator that chooses between two biomes.
 */
package net.taldator.adensadditions.dimension;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.OptionalLong;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.taldator.adensadditions.worldgen.biome.ModBiomes;

public class ModDimensions {
    /**
     * Uses the same id as CANVAS_DIM_LEVEL_KEY, so the level loaded at runtime matches this stem.
     */
    public static final ResourceKey<LevelStem> CANVAS_DIM_KEY = ResourceKey.m_135785_(Registries.f_256862_,
            new ResourceLocation("adensadditions", "canvas"));

    public static final ResourceKey<Level> CANVAS_DIM_LEVEL_KEY = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("adensadditions", "canvas"));

    /**
     * Separate id "canvas_type"; bootstrapStem looks it up through this key.
     */
    public static final ResourceKey<DimensionType> CANVAS_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_,
            new ResourceLocation("adensadditions", "canvas_type"));

    public static void bootstrapType(BootstapContext<DimensionType> context) {
        // Fixed time 18000, minimum y -64 with height and logical height 384 (so y runs from -64
        // to 319), and ambient light 0.5. The effects id is "custom_sky_effects", and the monster
        // spawn light is a constant 7.
        context.m_255272_(CANVAS_DIM_TYPE, new DimensionType(OptionalLong.of(18000), false, false,
                false, false, 1, false, false,
                -64, 384, 384, BlockTags.f_13058_, new ResourceLocation("adensadditions", "custom_sky_effects"), 0.5f,
                new DimensionType.MonsterSettings(true, false, ConstantInt.m_146483_(7), 0)));
    }

    public static void bootstrapStem(BootstapContext<LevelStem> context) {
        HolderGetter<Biome> biomeRegistry = context.m_255420_(Registries.f_256952_);
        HolderGetter<DimensionType> dimTypes = context.m_255420_(Registries.f_256787_);
        HolderGetter<NoiseGeneratorSettings> noiseGenSettings = context.m_255420_(Registries.f_256932_);

        NoiseBasedChunkGenerator noiseBasedChunkGenerator = new NoiseBasedChunkGenerator(new FixedBiomeSource(
                biomeRegistry.m_255043_(ModBiomes.AMALGUM_FIELDS)),
                noiseGenSettings.m_255043_(NoiseGeneratorSettings.f_64432_));

        // Each entry maps a seven-value climate point to a biome, and the source picks the nearest
        // point for each position. Areas sampled closer to (0.1, 0.2, 0, 0.2, 0, 0, 0) become
        // AMALGUM_FOREST, and the rest become AMALGUM_FIELDS.
        NoiseBasedChunkGenerator multiNoiseChunkGenerator = new NoiseBasedChunkGenerator(MultiNoiseBiomeSource.m_274596_(
                new Climate.ParameterList<>(List.of(
                        Pair.of(Climate.m_186788_(0f, 0f, 0f, 0f, 0f, 0f, 0f),
                                biomeRegistry.m_255043_(ModBiomes.AMALGUM_FIELDS)),
                        Pair.of(Climate.m_186788_(0.1f, 0.2f, 0f, 0.2f, 0f, 0f, 0f),
                                biomeRegistry.m_255043_(ModBiomes.AMALGUM_FOREST))))),
                noiseGenSettings.m_255043_(NoiseGeneratorSettings.f_64436_));

        // The stem is built with the multi-noise generator.
        LevelStem stem = new LevelStem(dimTypes.m_255043_(ModDimensions.CANVAS_DIM_TYPE),
                multiNoiseChunkGenerator);

        // Registered under CANVAS_DIM_KEY, which shares its id with the level key.
        context.m_255272_(CANVAS_DIM_KEY, stem);
    }
}
