// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.fml.loading.ModLoader;

/** The loaded models by location; a location with none gives the missing model. */
public class ModelManager {
    public final Map<ResourceLocation, BakedModel> models = new HashMap<>();
    private final BakedModel missing = new BakedModel() { };

    public BakedModel m_119422_(ModelResourceLocation location) { return models.getOrDefault(location, missing); }

    public BakedModel m_119409_() { return missing; }

    /**
     * Loads the models the mod adds (ModelEvent.RegisterAdditional): one for each location whose model
     * JSON the resources hold, models/item/PATH.json for an inventory variant, models/PATH.json otherwise.
     */
    public void load() {
        Set<ResourceLocation> additional = new LinkedHashSet<>();
        ModLoader.postModBus(new ModelEvent.RegisterAdditional(additional));
        for (ResourceLocation location : additional) {
            String path = (location.toString().endsWith("#inventory") ? "item/" : "") + location.m_135815_();
            if (getClass().getClassLoader().getResource("assets/" + location.m_135827_() + "/models/" + path + ".json") != null) {
                models.put(location, new BakedModel() { });
            }
        }
    }
}
