/*
 * Turns a zombie killed by a PeridotProjectileEntity into a Sightseer. The Forge-bus death
 * listener first filters by victim type and by the damage source's m_7640_ entity. Then, only when
 * level.m_5776_() is false, it builds a SightseerEntity, gives it the zombie's coordinates and
 * rotation, adds it to the level, and emits one particle and the MOB_EXPLODE sound at the same
 * spot. No state is kept between events.
 */
package net.taldator.adensadditions.entity.sightseer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.entity.custom.PeridotProjectileEntity;
import net.taldator.adensadditions.entity.custom.SightseerEntity;
import net.taldator.adensadditions.sound.ModSounds;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EntityDeathHandler {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Any other living death returns here untouched; the pattern binding supplies the zombie
        // whose position is read below.
        if (!(event.getEntity() instanceof Zombie zombie)) return;

        DamageSource source = event.getSource();
        Entity directSource = source.m_7640_();

        // Only the m_7640_ entity of the source is tested, so a kill whose m_7640_ result is
        // anything else, or null, spawns nothing.
        if (directSource instanceof PeridotProjectileEntity) {
            Level level = zombie.m_9236_();

            if (!level.m_5776_()) {
                // Spawn a Sightseer at the zombie's death location
                SightseerEntity newEntity = new SightseerEntity(ModEntities.SIGHTSEER.get(), level);
                // Copies all three coordinates and both rotation values, so the Sightseer stands
                // and faces where the zombie did.
                newEntity.m_7678_(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), zombie.m_146908_(), zombie.m_146909_());
                // After the entity is added, one particle is sent 1.0 above the zombie's m_20186_
                // value with zero spread and speed; the ServerLevel cast there is reached only
                // inside the !m_5776_() branch.
                level.m_7967_(newEntity);
                ((ServerLevel) level).m_8767_(
                        ParticleTypes.f_123813_,
                        zombie.m_20185_(), zombie.m_20186_() + 1.0D, zombie.m_20189_(),
                        1,
                        0.0D, 0.0D, 0.0D,
                        0.0D
                );
                // The sound is placed at the zombie's block position in the HOSTILE category, with
                // volume and pitch both 1.0.
                level.m_5594_(
                        null,
                        zombie.m_20183_(),
                        ModSounds.MOB_EXPLODE.get(),
                        SoundSource.HOSTILE,
                        1.0F,
                        1.0F
                );

            }
        }
    }
}
