// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A particle drawn as one sprite. */
public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** Takes a sprite of the set at random. */
    public void m_108335_(SpriteSet sprites) { f_108321_ = sprites.m_213979_(f_107208_.f_46441_); }
}
