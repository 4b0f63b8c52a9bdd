package net.taldator.adensadditions.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CrystallizeEffect extends MobEffect {
    public CrystallizeEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFA74FF);
    }

    /**
     * Returns true for any duration and amplifier; the handler acts only when the effect is added
     * or expires.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // No external regen happens here. All logic is in the Handler.
        return true;
    }
}
