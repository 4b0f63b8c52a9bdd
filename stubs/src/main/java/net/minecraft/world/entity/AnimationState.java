// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

/** An animation running since a tick, or stopped; its played time advances as it is drawn. */
public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    /** Starts (or restarts) at this tick count. */
    public void m_216977_(int tickCount) {
        lastTime = tickCount * 50L;
        accumulatedTime = 0;
    }

    public void m_216973_() { lastTime = Long.MAX_VALUE; }

    public boolean m_216984_() { return lastTime != Long.MAX_VALUE; }

    /** Advances the played time to the age (in ticks) at the speed, while started. */
    public void m_216974_(float ageInTicks, float speed) {
        if (!m_216984_()) return;
        long now = (long) (ageInTicks * 50);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }

    /** Milliseconds played. */
    public long m_216981_() { return accumulatedTime; }
}
