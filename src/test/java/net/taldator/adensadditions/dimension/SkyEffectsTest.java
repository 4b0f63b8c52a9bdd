package net.taldator.adensadditions.dimension;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.taldator.adensadditions.TestHost;
import org.junit.jupiter.api.Test;

class SkyEffectsTest {
    @Test
    void customSkyEffectsAreRegisteredUnderTheIdDimensionsName() {
        TestHost.client();
        assertInstanceOf(CustomSkyEffects.class, DimensionSpecialEffects.EFFECTS.get(new ResourceLocation("adensadditions", "custom_sky_effects")));
    }
}
