// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.particle;

/** How a particle is drawn: opaque or translucent sprites. */
public class ParticleRenderType {
    public static final ParticleRenderType f_107430_ = new ParticleRenderType();
    public static final ParticleRenderType f_107431_ = new ParticleRenderType();
}
