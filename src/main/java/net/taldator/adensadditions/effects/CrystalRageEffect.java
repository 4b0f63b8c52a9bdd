/*
 * Defines a beneficial effect that, when m_6742_ runs with level.f_46443_ set, spawns
 * BLOOD_PARTICLES at a random point around the entity on even f_19797_ values.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.particle.ModParticles;

public class CrystalRageEffect extends MobEffect
{
    public CrystalRageEffect()
    {
        super(MobEffectCategory.BENEFICIAL, 0xFF5500);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        // Returns true for every duration and amplifier.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        Level level = entity.m_9236_();
        // Particles are spawned only when level.f_46443_ is set, and only on even values of
        // f_19797_.
        if(!level.f_46443_) return;

        // Spawn particles
        if(entity.f_19797_ % 2 == 0)
        {
            // Subtracting 0.5 centres x on m_20185_, so a random value of 0.8 with m_20205_ of 0.6
            // gives an offset of 0.3 × 0.6 = 0.18.
            double x = entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
            // Unlike x and z, the random value is not shifted, so y is offset from m_20186_ in one
            // direction only.
            double y = entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_();
            double z = entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();

            level.m_7106_(ModParticles.BLOOD_PARTICLES.get(), x, y, z, 0.0, 0.0, 0.0);
        }
    }
}
