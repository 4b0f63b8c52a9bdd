// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** Something a mob does; goals claiming the same flag do not run together. */
public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() { return m_8036_(); }

    public void m_8056_() { }

    public void m_8041_() { }

    public void m_8037_() { }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    /** The goal ticks every tick, so a delay stays as given. */
    protected int m_183277_(int ticks) { return ticks; }
}
