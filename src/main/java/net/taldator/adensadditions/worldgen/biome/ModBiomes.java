/*
 * Builds two custom biomes, Amalgum Fields and Amalgum Forest, and registers each under its
 * resource key through a bootstrap context. bootstrap calls one builder method per key. Each
 * builder assembles spawn settings, generation settings and special effects, then passes them to a
 * Biome.BiomeBuilder. The forest matches the fields' settings except that it adds one creature
 * spawn, one placed feature and an ambient particle.
 */
package net.taldator.adensadditions.worldgen.biome;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.worldgen.ModPlacedFeatures;

public class ModBiomes {

    /**
     * These keys resolve to adensadditions:amalgum_fields and adensadditions:amalgum_forest;
     * bootstrap registers under these exact constants, so any lookup of the biomes has to use
     * them.
     */
    public static final ResourceKey<Biome> AMALGUM_FIELDS = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("adensadditions", "amalgum_fields"));
    public static final ResourceKey<Biome> AMALGUM_FOREST = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("adensadditions", "amalgum_forest"));

    public static void bootstrap(BootstapContext<Biome> context) {

        // Each builder takes its two registry lookups from the same context it is registered into.
        context.m_255272_(AMALGUM_FIELDS, amalgum_fields(context));
        context.m_255272_(AMALGUM_FOREST, amalgum_forest(context));

    }

    public static Biome amalgum_fields(BootstapContext<Biome> context) {
        // Nothing is added to either builder, so this biome lists no mob spawns and no extra
        // generation features.
        MobSpawnSettings.Builder builder = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder biomebuilder =
                new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        return new Biome.BiomeBuilder()
                .m_264558_(false)
                .m_47611_(0.5f)
                .m_47609_(0.5f)
                .m_47601_(biomebuilder.m_255380_())
                .m_47605_(builder.m_48381_())
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48034_(0)
                        .m_48037_(0)
                        .m_48040_(0)
                        .m_48045_(0)
                        .m_48043_(0)
                        .m_48019_(0)
                        .m_48027_(AmbientMoodSettings.f_47387_)
                        .m_48018_())
                .m_47592_();
    }

    public static Biome amalgum_forest(BootstapContext<Biome> context) {
        MobSpawnSettings.Builder builder = new MobSpawnSettings.Builder();

        // Spawn entry with weight 1 and a group size of exactly 1, since minimum and maximum are
        // both 1; it is the only creature entry here, so its weight competes with nothing.
        builder.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.SIGHTSEER.get(), 1, 1, 1));

        BiomeGenerationSettings.Builder biomebuilder =
                new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        // Adds the spongewood placed feature at the vegetal decoration step; this is the only
        // feature either biome adds.
        biomebuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.SPONGEWOOD_PLACED_KEY);

        return new Biome.BiomeBuilder()
                .m_264558_(false)
                .m_47611_(0.5f)
                .m_47609_(0.5f)
                .m_47601_(biomebuilder.m_255380_())
                .m_47605_(builder.m_48381_())
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48034_(0)
                        .m_48037_(0)
                        .m_48040_(0)
                        .m_48045_(0)
                        .m_48043_(0)
                        .m_48019_(0)
                        .m_48027_(AmbientMoodSettings.f_47387_)
                        .m_48029_(new AmbientParticleSettings(ParticleTypes.f_175830_, 0.01f))
                        .m_48018_())
                .m_47592_();

    }
}
