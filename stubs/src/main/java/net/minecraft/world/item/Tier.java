// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

/** A tool material: its uses and its attack damage bonus. */
public interface Tier {
    int m_6609_();

    float m_6631_();
}
