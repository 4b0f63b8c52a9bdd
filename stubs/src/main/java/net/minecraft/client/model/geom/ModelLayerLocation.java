// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** Names a registered layer definition: a model id and a layer name. */
public record ModelLayerLocation(ResourceLocation model, String layer) {
}
