/*
 * Starts the client host, fetches the dimension effects registered as
 * adensadditions:custom_sky_effects, checks they are a CustomSkyEffects, and checks that the fog
 * colour passed in comes back equal at partial tick 0.5.
 */
package net.taldator.adensadditions.dimension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.taldator.adensadditions.TestHost;
import org.junit.jupiter.api.Test;

class SkyEffectsTest {
    @Test
    void customSkyEffectsAreRegisteredUnderTheIdDimensionsName() {
        TestHost.client();
        DimensionSpecialEffects effects = DimensionSpecialEffects.EFFECTS.get(new ResourceLocation("adensadditions", "custom_sky_effects"));
        assertInstanceOf(CustomSkyEffects.class, effects);
        // the fog colour the renderer asks for each frame
        Vec3 fog = new Vec3(0.2, 0.3, 0.4);
        // Vec3 equality compares components, so an equal colour passes, not only the same
        // instance.
        assertEquals(fog, effects.m_5927_(fog, 0.5F));
    }
}
