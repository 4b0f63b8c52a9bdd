// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

/** The loaded models by location; a location with none gives the missing model. */
public class ModelManager {
    public final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
    private final BakedModel missing = new BakedModel() { };

    public BakedModel m_119422_(ModelResourceLocation location) { return models.getOrDefault(location, missing); }

    public BakedModel m_119409_() { return missing; }
}
