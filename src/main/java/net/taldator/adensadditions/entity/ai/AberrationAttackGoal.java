package net.taldator.adensadditions.entity.ai;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.entity.custom.AberrationEntity;

import org.jetbrains.annotations.NotNull;

/**
 * A 20-tick windup counted down once per tick. The hit lands when the counter reads 8, which is 12
 * decrements after the swing starts.
 */
public class AberrationAttackGoal extends MeleeAttackGoal {

    private final AberrationEntity entity;
    private int ticksUntilNextAttack = 20; // 1 second of buildup before impact

    private boolean shouldCountTillNextAttack = false;

    public AberrationAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (AberrationEntity) pMob;
    }

    /**
     * A pacified aberration never starts on a player target. Non-player targets are unaffected.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (entity.isPacified() && target instanceof Player) {
            return false;
        }
        return super.m_8036_();
    }

    /**
     * Drops an active fight once the mob becomes pacified toward a player.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (entity.isPacified() && target instanceof Player) {
            return false;
        }
        return super.m_8045_();
    }

    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        // A windup starts only in range and when none is running. Once started it runs to the end
        // even if the target moves away.
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && !shouldCountTillNextAttack) {
            shouldCountTillNextAttack = true;
            ticksUntilNextAttack = 20; // Reset windup to 1 second
            this.entity.setAttacking(true); // Only set when actually starting
        }

        if (shouldCountTillNextAttack) {
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());

            // Apply damage/effect at tick 8 (fist impact point)
            if (ticksUntilNextAttack == 8) {
                performImpact(pEnemy, pDistToEnemySqr);
            }

            // Reset cleanly once windup is fully done
            if (ticksUntilNextAttack <= 0) {
                shouldCountTillNextAttack = false;
                this.entity.setAttacking(false);
                // This sets the counter to m_183277_(20), but the windup start above resets it to
                // 20 when the next swing starts.
                this.m_25563_(); // Resets cooldown for next swing
            }
        }
    }

    private void performImpact(LivingEntity pEnemy, double pDistToEnemySqr) {
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);

        // This compares squared distances. It allows 2 squared units beyond the start range, so a
        // target that drifted during the windup can still be hit.
        double reach = m_6639_(pEnemy) + 2.0;
        if (pDistToEnemySqr <= reach) {
            boolean success = this.f_25540_.m_7327_(pEnemy);
            if (success) {
                // Only a landed hit applies the effect: 100 ticks, amplifier 0.
                pEnemy.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), 100, 0));
            }
        }
    }

    private boolean isEnemyWithinAttackDistance(LivingEntity pEnemy, double pDistToEnemySqr) {
        return pDistToEnemySqr <= this.m_6639_(pEnemy);
    }

    @Override
    protected double m_6639_(@NotNull LivingEntity pAttackTarget) {
        // The 6.0 is added to a squared distance, not to blocks.
        return super.m_6639_(pAttackTarget) + 6.0;
    }

    @Override
    public void m_8037_() {
        super.m_8037_(); // Let MeleeAttackGoal tick its base logic (cooldown etc)

        // Count down our own windup timer AFTER m_6739_ has had a chance to set shouldCountTillNextAttack
        if (shouldCountTillNextAttack) {
            ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    protected void m_25563_() {
        this.ticksUntilNextAttack = m_183277_(20);
    }

    @Override
    public void m_8041_() {
        // Clears the windup so an interrupted swing doesn't leave the attacking state on.
        super.m_8041_();
        this.shouldCountTillNextAttack = false;
        this.entity.setAttacking(false);
    }

}
