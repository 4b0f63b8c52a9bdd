package net.taldator.adensadditions.entity.ai;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.taldator.adensadditions.entity.custom.SightseerEntity;

import org.jetbrains.annotations.NotNull;

/**
 * The same 20-tick windup as AberrationAttackGoal, without its pacified and effect rules. The
 * attacking flag stays set while a swing runs, which drives the attack animation; the hit lands
 * when the counter reads 8.
 */
public class SightseerAttackGoal extends MeleeAttackGoal {

    private final SightseerEntity entity;
    private int ticksUntilNextAttack = 20;

    private boolean shouldCountTillNextAttack = false;

    public SightseerAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
        this.entity = (SightseerEntity) pMob;
    }

    @Override
    protected void m_6739_(@NotNull LivingEntity pEnemy, double pDistToEnemySqr) {
        // A swing starts only in range and when none is running, then runs to the end.
        if (isEnemyWithinAttackDistance(pEnemy, pDistToEnemySqr) && !shouldCountTillNextAttack) {
            shouldCountTillNextAttack = true;
            ticksUntilNextAttack = 20;
            this.entity.setAttacking(true);
        }

        if (shouldCountTillNextAttack) {
            this.f_25540_.m_21563_().m_24946_(pEnemy.m_20185_(), pEnemy.m_20188_(), pEnemy.m_20189_());

            if (ticksUntilNextAttack == 8) {
                performImpact(pEnemy, pDistToEnemySqr);
            }

            if (ticksUntilNextAttack <= 0) {
                shouldCountTillNextAttack = false;
                this.entity.setAttacking(false);
                this.m_25563_();
            }
        }
    }

    private void performImpact(LivingEntity pEnemy, double pDistToEnemySqr) {
        this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);

        // Squared distances again: 2 beyond the start range still hits a target that drifted.
        if (pDistToEnemySqr <= m_6639_(pEnemy) + 2.0) {
            this.f_25540_.m_7327_(pEnemy);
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
        super.m_8037_();

        // Counts down after m_6739_ has run for this tick.
        if (shouldCountTillNextAttack) {
            ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        }
    }

    protected void m_25563_() {
        this.ticksUntilNextAttack = m_183277_(20);
    }

    @Override
    public void m_8041_() {
        // An interrupted swing must not leave the attacking flag on.
        super.m_8041_();
        this.shouldCountTillNextAttack = false;
        this.entity.setAttacking(false);
    }
}
