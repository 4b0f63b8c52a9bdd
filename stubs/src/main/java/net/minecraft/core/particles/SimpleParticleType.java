// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

/** A particle type with no settings: the type is its own options. */
public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }

    @Override public SimpleParticleType m_6012_() { return this; }

    @Override public String toString() { return "Particle{" + ForgeRegistries.PARTICLE_TYPES.getKey(this) + "}"; }
}
