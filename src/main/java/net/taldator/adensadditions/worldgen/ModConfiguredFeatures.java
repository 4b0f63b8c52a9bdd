/*
 * Defines one ore configured feature through a BootstapContext. registerKey names it
 * adensadditions:peridot_ore, and bootstrap builds an OreConfiguration that pairs three matched
 * blocks with the mod's ore blocks. register wraps the feature and configuration into a
 * ConfiguredFeature and records it under the key in the context.
 */
package net.taldator.adensadditions.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.taldator.adensadditions.block.ModBlocks;

public class ModConfiguredFeatures {


    /**
     * The key only names the entry. bootstrap must register a value under it for the key to
     * resolve.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_PERIDOT_ORE_KEY = registerKey("peridot_ore");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Each BlockMatchTest matches any state of exactly one block, not a tag of blocks.
        RuleTest sandReplaceable = new BlockMatchTest(Blocks.f_49992_);
        RuleTest redSandReplaceable = new BlockMatchTest(Blocks.f_49993_);
        RuleTest clayReplaceable = new BlockMatchTest(Blocks.f_50129_);

        // Each matcher is paired with a state of one ModBlocks ore block. When a position is
        // tested, the first target whose rule matches supplies the state placed there.
        List<OreConfiguration.TargetBlockState> overworldPeridotOres = List.of(
                OreConfiguration.m_161021_(sandReplaceable, ModBlocks.SAND_PERIDOT_ORE.get().m_49966_())
                , OreConfiguration.m_161021_(redSandReplaceable, ModBlocks.RED_SAND_PERIDOT_ORE.get().m_49966_())
                , OreConfiguration.m_161021_(clayReplaceable, ModBlocks.CLAY_PERIDOT_ORE.get().m_49966_()));

        // 4 is passed as OreConfiguration's size argument, shared by all three targets.
        register(context, OVERWORLD_PERIDOT_ORE_KEY, Feature.f_65731_, new OreConfiguration(overworldPeridotOres, 4));
    }

    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("adensadditions", name));
    }

    /**
     * The type parameters tie the feature to its configuration type, so a mismatched Feature and
     * config pair fails to compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                          ResourceKey<ConfiguredFeature<?, ?>> configuredFeatureResourceKey, F feature, FC configuration) {

        context.m_255272_(configuredFeatureResourceKey, new ConfiguredFeature<>(feature, configuration));
    }
}
