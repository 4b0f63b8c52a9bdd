/*
 * Forge-bus listeners drive the ABERRANT effect. On each living tick, an ABERRATION carrying the
 * effect gets m_5634_(1.0F), and a Zombie carrying it takes 1.0 damage, both when f_19797_ is a
 * multiple of 20. Heal events are cancelled for any other carrier. A Zombie that dies with the
 * effect is replaced by a newly spawned ABERRATION.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AberrantHandler {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();

        if (level.m_5776_()) return;

        if (entity.m_21023_(ModEffects.ABERRANT.get())) {
            if (entity.m_6095_() == ModEntities.ABERRATION.get()) {
                // Runs only when f_19797_ is a multiple of 20, for example at 0, 20 and 40, so the
                // amount applies once per 20 counts and not on every event.
                if (entity.f_19797_ % 20 == 0) {
                    entity.m_5634_(1.0F);
                }
            }
            else if (entity instanceof Zombie zombie) {
                if (zombie.f_19797_ % 20 == 0) {
                    zombie.m_6469_(zombie.m_269291_().m_269425_(), 1.0F);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        Level level = victim.m_9236_();

        if (level.m_5776_() || !(level instanceof ServerLevel sLevel)) return;

        // The effect is read from the victim at the moment of death, and a Zombie without it dies
        // normally.
        if (victim instanceof Zombie && victim.m_21023_(ModEffects.ABERRANT.get())) {
            convertZombieToAberration(victim, sLevel);
        }
    }

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        // Unlike the other listeners, this one has no m_5776_ check. ABERRATION is exempt, so only
        // other carriers lose their heals.
        if (entity.m_21023_(ModEffects.ABERRANT.get()) && entity.m_6095_() != ModEntities.ABERRATION.get()) {
            event.setCanceled(true);
        }
    }

    private static void convertZombieToAberration(LivingEntity oldZombie, ServerLevel level) {
        // If m_20615_ returns null, nothing more happens and the zombie simply dies. Otherwise the
        // new mob takes the zombie's position and both angles, 25 bone particles burst one block
        // above it, the sound plays, and only then is the new mob added and the old one passed to
        // m_146870_.
        Entity newMob = ModEntities.ABERRATION.get().m_20615_(level);

        if (newMob != null) {
            newMob.m_7678_(oldZombie.m_20185_(), oldZombie.m_20186_(), oldZombie.m_20189_(), oldZombie.m_146908_(), oldZombie.m_146909_());

            level.m_8767_(ModParticles.BONE_PARTICLES.get(),
                    oldZombie.m_20185_(), oldZombie.m_20186_() + 1, oldZombie.m_20189_(),
                    25, 0.4, 0.4, 0.4, 0.15);

            level.m_5594_(null, oldZombie.m_20183_(), ModSounds.MOB_EXPLODE.get(), SoundSource.HOSTILE, 1.0F, 1.0F);

            level.m_7967_(newMob);
            oldZombie.m_146870_();
        }
    }
}
