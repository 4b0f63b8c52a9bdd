// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** A goal that picks the mob's target; it keeps it while it can be attacked within the follow range. */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) {
        this.f_26135_ = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected double followDistance() {
        AttributeInstance range = f_26135_.m_21051_(Attributes.f_22277_);
        return range == null ? 16.0 : range.getValue();
    }

    protected boolean canAttack(LivingEntity target) {
        return target != null && target != f_26135_ && target.m_6084_() && !(target instanceof Player p && p.m_7500_());
    }

    @Override public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_(); // a mob told to forget its target stops this goal
        double range = followDistance();
        return canAttack(target) && f_26135_.m_20280_(target) <= range * range;
    }

    @Override public void m_8056_() { f_26135_.m_6710_(targetMob); }

    @Override public void m_8041_() {
        f_26135_.m_6710_(null);
        targetMob = null;
    }
}
