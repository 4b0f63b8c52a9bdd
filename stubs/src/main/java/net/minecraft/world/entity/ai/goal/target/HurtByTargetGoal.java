// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

/** Targets whoever last hurt the mob. */
public class HurtByTargetGoal extends TargetGoal {
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

    @Override public boolean m_8036_() {
        return f_26135_.getLastHurtByMobTimestamp() != timestamp && canAttack(f_26135_.m_21188_());
    }

    @Override public void m_8056_() {
        targetMob = f_26135_.m_21188_();
        timestamp = f_26135_.getLastHurtByMobTimestamp();
        super.m_8056_();
    }
}
