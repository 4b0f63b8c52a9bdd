/*
 * Sky settings for a dimension: NaN cloud height, SkyType.END, fog colour returned unchanged, and
 * m_5781_ false for every coordinate.
 */
package net.taldator.adensadditions.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

public class CustomSkyEffects extends DimensionSpecialEffects {
    public CustomSkyEffects() {
        super(Float.NaN, false, DimensionSpecialEffects.SkyType.END, false, true);
    }

    @Override
    public Vec3 m_5927_(Vec3 pFogColor, float pBrightness) {
        // The fog keeps its colour at any brightness.
        return pFogColor;
    }

    @Override
    public boolean m_5781_(int pX, int pY) {
        return false;
    }
}
