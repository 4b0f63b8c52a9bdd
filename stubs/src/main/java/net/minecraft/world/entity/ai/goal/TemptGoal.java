// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;
import org.jetbrains.annotations.Nullable;

/** Follows the nearest player within 10 blocks holding one of the items, stopping 2.5 blocks short. */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    @Nullable protected Player f_25925_;

    /**
     * canScare is ignored here; in Minecraft it ends the goal when the player moves abruptly.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        f_25925_ = null;
        for (Player p : mob.m_9236_().m_45976_(Player.class, mob.m_20191_().m_82400_(10.0))) {
            if (p.m_6084_() && (items.test(p.m_21205_()) || items.test(p.m_21206_()))
                    && (f_25925_ == null || mob.m_20280_(p) < mob.m_20280_(f_25925_))) f_25925_ = p;
        }
        return f_25925_ != null;
    }

    @Override
    public void m_8041_() {
        // Minecraft's stop also sets a 100-tick cooldown before tempting again; this stub has
        // none.
        f_25925_ = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(f_25925_, 30.0F, 30.0F);
        if (mob.m_20280_(f_25925_) < 6.25) mob.m_21573_().m_26573_();
        else mob.m_21573_().moveTo(f_25925_, speedModifier);
    }
}
