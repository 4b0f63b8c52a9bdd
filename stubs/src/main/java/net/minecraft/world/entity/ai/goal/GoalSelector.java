// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A mob's goals by priority (lower runs first). Each tick running goals that can no longer continue
 * stop; a goal that can start takes its flags from running goals of a strictly lower priority
 * (stopping them); running goals then tick.
 */
public class GoalSelector {
    public static final class WrappedGoal {
        public final int priority;
        public final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public boolean isRunning() { return running; }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new WrappedGoal(priority, goal));
    }

    public List<WrappedGoal> getAvailableGoals() { return Collections.unmodifiableList(goals); }

    public void tick() {
        for (WrappedGoal w : goals) {
            if (w.running && !w.goal.m_8045_()) stop(w);
        }
        for (WrappedGoal w : goals) {
            if (w.running || !canTakeFlags(w) || !w.goal.m_8036_()) continue;
            for (WrappedGoal other : goals) {
                if (other.running && !Collections.disjoint(other.goal.flags, w.goal.flags)) stop(other);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : goals) {
            if (w.running) w.goal.m_8037_();
        }
    }

    private boolean canTakeFlags(WrappedGoal w) {
        for (WrappedGoal other : goals) {
            if (other.running && other.priority <= w.priority && !Collections.disjoint(other.goal.flags, w.goal.flags)) return false;
        }
        return true;
    }

    private static void stop(WrappedGoal w) {
        w.running = false;
        w.goal.m_8041_();
    }
}
