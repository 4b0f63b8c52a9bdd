// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

/** The sprites of a particle type. */
public interface SpriteSet {
    /** One of them at random, or null when there is none. */
    TextureAtlasSprite m_213979_(RandomSource random);
}
