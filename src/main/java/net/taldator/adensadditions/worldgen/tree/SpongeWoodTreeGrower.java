/*
 * Tree grower whose only choice is the spongewood configured feature.
 */
package net.taldator.adensadditions.worldgen.tree;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.taldator.adensadditions.worldgen.ModConfiguredFeatures;

import org.jetbrains.annotations.Nullable;

public class SpongeWoodTreeGrower extends AbstractTreeGrower {
    /**
     * Ignores both the random source and the flowers flag; every call returns SPONGEWOOD_KEY,
     * which is never null.
     */
    @Nullable
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource pRandom, boolean pHasFlowers) {
        return ModConfiguredFeatures.SPONGEWOOD_KEY;
    }
}
