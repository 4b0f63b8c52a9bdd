/*
 * Builds the mod's particles on the client. One instance is created per particle type, holding
 * that type's sprite set. Each call creates an anonymous TextureSheetParticle at the given
 * position and velocity, fixes its render type, and assigns it a sprite from the set.
 */
package net.taldator.adensadditions.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The client-side provider of every ModParticles type: one sprite of the type's particle JSON,
 * moving with the given velocity.
 */
public class ModParticleProvider implements ParticleProvider<SimpleParticleType> {
    /**
     * Every particle of this type shares this sprite set, which the client fills from the type's
     * particle JSON.
     */
    private final SpriteSet sprites;

    public ModParticleProvider(SpriteSet sprites) {
        this.sprites = sprites;
    }

    @Override
    public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        TextureSheetParticle particle = new TextureSheetParticle(level, x, y, z, xSpeed, ySpeed, zSpeed) {
            @Override
            public ParticleRenderType m_7556_() {
                // Every ModParticles type is drawn with this one render type.
                return ParticleRenderType.f_107430_;
            }
        };
        particle.m_108335_(sprites);
        return particle;
    }
}
