/*
 * Defines a harmful mob effect tinted 0xB2CF2E whose m_6584_ override returns true for every
 * duration and amplifier.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AberrantEffect extends MobEffect {
    public AberrantEffect() {
        super(MobEffectCategory.HARMFUL, 0xB2CF2E);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
