// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core.particles;

/** One particle to show: its type (and any settings of that type). */
public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
