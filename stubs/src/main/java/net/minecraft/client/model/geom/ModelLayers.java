// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171169_ = new ModelLayerLocation(new ResourceLocation("minecraft", "f_171169_"), "main");
}
