/*
 * Server-side Forge listeners detonate the CRYSTALLIZE effect in two cases: when an instance with
 * amplifier 10 or more is about to be applied, and when a running instance expires. Both paths
 * pass that instance to triggerCrystallizeExplosion. It deals damage scaled by m_21233_, plays two
 * sounds, scatters particles and launches a ring of PerithystArrowEntity projectiles outward.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;
import net.taldator.adensadditions.particle.ModParticles;

@Mod.EventBusSubscriber(modid = "adensadditions")
public class CrystallizeHandler {

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Applicable event) {
        LivingEntity victim = event.getEntity();
        net.minecraft.world.level.Level level = victim.m_9236_();

        if (level.f_46443_ || !(level instanceof ServerLevel sLevel)) {
            return;
        }

        // Explode immediately when applied with amplifier 10 or higher
        var currentEffect = event.getEffectInstance();
        // Any other effect returns here, and so does a null instance.
        if (currentEffect == null || currentEffect.m_19544_() != ModEffects.CRYSTALLIZE.get()) {
            return;
        }

        // The running effect is removed and the new one refused before exploding, so neither can
        // expire later and cause a second blast through onEffectExpired.
        if (currentEffect.m_19564_() >= 10) {
            victim.m_21195_(ModEffects.CRYSTALLIZE.get());
            event.setResult(Event.Result.DENY);
            triggerCrystallizeExplosion(victim, sLevel, currentEffect);
        }
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        LivingEntity victim = event.getEntity();
        net.minecraft.world.level.Level level = victim.m_9236_();

        if (level.f_46443_ || !(level instanceof ServerLevel sLevel)) {
            return;
        }

        var effectInstance = event.getEffectInstance();

        // If the expired instance is Crystallize, explode
        if (effectInstance != null && effectInstance.m_19544_() == ModEffects.CRYSTALLIZE.get()) {
            triggerCrystallizeExplosion(victim, sLevel, effectInstance);
        }
    }

    private static void triggerCrystallizeExplosion(LivingEntity victim, ServerLevel sLevel, net.minecraft.world.effect.MobEffectInstance effectInstance) {
        // 1. Calculate Damage
        int amplifier = effectInstance.m_19564_();
        // Damage is 5% of m_21233_ per level, where level is amplifier + 1, capped at 25% when
        // m_21233_ is 150 or less. For example, amplifier 2 on 20 gives 15%, so 3.0 damage.
        // Amplifier 10 on 20 gives 55%, capped to 25%, so 5.0. Amplifier 10 on 200 has no cap, so
        // 110.0.
        int level = amplifier + 1;
        float maxHP = victim.m_21233_();

        float percentPerLevel = 0.05f;
        float damagePercent = percentPerLevel * level;

        if (maxHP <= 150) {
            damagePercent = Math.min(damagePercent, 0.25f); // Cap for regular mobs at 25%
        }

        float baseDamage = maxHP * damagePercent;

        victim.m_6469_(victim.m_269291_().m_269425_(), baseDamage);

        // 3. Effects & Sound
        sLevel.m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                SoundEvents.f_11913_, SoundSource.NEUTRAL, 1.0f, 2.0f);
        sLevel.m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                SoundEvents.f_11887_, SoundSource.NEUTRAL, 1.0f, 0.0f);

        // 4. Particles
        double x = victim.m_20185_();
        double y = victim.m_20186_() + (victim.m_20206_() / 2.0);
        double z = victim.m_20189_();

        // Amplifier 0 gives 30 particles, and amplifier 4 gives 50.
        int particleCount = 30 + (amplifier * 5);
        sLevel.m_8767_(ModParticles.PERITHYST_PARTICLES.get(), x, y, z,
                particleCount, 0.4D, 0.4D, 0.4D, 0.15D);

        // 5. Projectile Ring
        int projectileCount = amplifier * 2;
        // Amplifier 0 gives no arrows, so this return skips the ring after the sounds and
        // particles have already played.
        if (projectileCount <= 0) return;

        // Arrows are spread evenly around the circle: amplifier 3 gives 6 arrows 60 degrees apart.
        // Each has horizontal speed 0.6 plus 0.2 times m_188500_(), and upward motion 0.2 plus 0.2
        // times another m_188500_().
        double degreeStep = 360.0 / projectileCount;

        for (int i = 0; i < projectileCount; i++) {
            PerithystArrowEntity arrow = new PerithystArrowEntity(sLevel, x, y, z);
            arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
            double angle = Math.toRadians(i * degreeStep);
            double speed = 0.6 + (sLevel.f_46441_.m_188500_() * 0.2);
            double xMotion = Math.cos(angle) * speed;
            double zMotion = Math.sin(angle) * speed;
            double yMotion = 0.2 + (sLevel.f_46441_.m_188500_() * 0.2);
            arrow.m_20334_(xMotion, yMotion, zMotion);
            sLevel.m_7967_(arrow);
        }
    }
}
