// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraftforge.registries.ForgeRegistry;

/** A kind of world generation feature, registered under worldgen/feature. */
public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> f_65731_ = register("f_65731_");

    private static <FC extends FeatureConfiguration> Feature<FC> register(String name) {
        Feature<FC> feature = new Feature<>() { };
        ForgeRegistry.<Feature<?>>of("worldgen/feature").register(new ResourceLocation("minecraft", name), feature);
        return feature;
    }
}
