// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A sprite by its texture name. */
public record TextureAtlasSprite(ResourceLocation name) {
}
