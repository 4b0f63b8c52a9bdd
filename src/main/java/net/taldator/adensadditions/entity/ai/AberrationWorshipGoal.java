package net.taldator.adensadditions.entity.ai;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.taldator.adensadditions.entity.custom.AberrationEntity;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

/**
 * The mob stands still for 40 ticks. Effects fire once at the start, then a 300-tick cooldown
 * follows.
 */
public class AberrationWorshipGoal extends Goal {
    private final AberrationEntity mob;
    private int worshipTicks;

    public AberrationWorshipGoal(AberrationEntity mob) {
        this.mob = mob;
        // Set MOVE and LOOK flags to prevent other goals from interrupting
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Basic conditions for AI to even think about worshiping
        if (this.mob.worshipCooldown > 0) return false;
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        if (mob.isPacified() && target instanceof Player) return false;

        // Both bounds are squared. A target exactly 10 blocks away does not qualify, while one at
        // 24 blocks does.
        double distSqr = this.mob.m_20280_(target);
        // Only worshiping if the player is close enough, but not ON the mob
        // Min distance ~10 blocks (100sq), Max distance ~24 blocks (576sq)
        return distSqr > 100 && distSqr <= 576;
    }

    @Override
    public void m_8056_() {
        this.worshipTicks = 40; // 2 seconds of chanting
        this.mob.setWorshiping(true);
        this.mob.m_21573_().m_26573_(); // Force the mob to stand still

        // Server-side local effects
        if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_6263_(null, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(),
                    ModSounds.SIGHTSEER_WORSHIP.get(), this.mob.m_5720_(), 2.0F, 1.0F);

            serverLevel.m_8767_(ModParticles.BONE_PARTICLES.get(), this.mob.m_20185_(), this.mob.m_20186_() + 1.5,
                    this.mob.m_20189_(), 40, 0.5, 0.5, 0.5, 0.15);

            // Slow all affected entities in a radius
            this.mob.m_9236_().m_6443_(LivingEntity.class, this.mob.m_20191_().m_82400_(12.0), entity -> {
                // Excludes the caster and every aberration. Players count only if the mob is not
                // pacified and isNotWearingFullSet returns true.
                if (entity == mob) return false;
                if (entity instanceof AberrationEntity) return false;

                if (entity instanceof Player player) {
                    if (mob.isPacified()) return false;
                    return mob.isNotWearingFullSet(player);
                }
                return true; // Affects all other mobs
            }).forEach(t -> {
                // Slowness (1). 300 ticks = 15 seconds.
                t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 1));
            });
        }
    }

    @Override
    public void m_8037_() {
        // Maintain gaze on the target
        if (this.mob.m_5448_() != null) {
            this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
        }
        this.worshipTicks--;
    }

    @Override
    public boolean m_8045_() {
        return this.worshipTicks > 0;
    }

    @Override
    public void m_8041_() {
        // Runs on every stop, so an interrupted chant still starts the full cooldown.
        this.mob.setWorshiping(false);
        this.mob.worshipCooldown = 300; // 15 second cooldown
    }
}
