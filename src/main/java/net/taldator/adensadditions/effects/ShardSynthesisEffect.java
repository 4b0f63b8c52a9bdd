/*
 * Declares a beneficial mob effect coloured 0xFA74FF whose tick check returns true for every
 * duration and amplifier.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShardSynthesisEffect extends MobEffect {

    public ShardSynthesisEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFA74FF);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
