// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/** An item model, which may also switch to other models by predicate values (overrides). */
public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    private final List<OverrideBuilder> overrides = new ArrayList<>();

    public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation, existingFileHelper);
    }

    public OverrideBuilder override() {
        OverrideBuilder override = new OverrideBuilder();
        overrides.add(override);
        return override;
    }

    @Override public JsonObject toJson() {
        JsonObject json = super.toJson();
        if (!overrides.isEmpty()) {
            JsonArray array = new JsonArray();
            for (OverrideBuilder override : overrides) {
                JsonObject entry = new JsonObject();
                JsonObject predicate = new JsonObject();
                override.predicates.forEach((key, value) -> predicate.addProperty(key.toString(), value));
                entry.add("predicate", predicate);
                if (override.model != null) entry.addProperty("model", override.model.getLocation().toString());
                array.add(entry);
            }
            json.add("overrides", array);
        }
        return json;
    }

    public class OverrideBuilder {
        private ModelFile model;
        private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();

        /**
         * Forge's own OverrideBuilder checks that the model exists when it is set here; this stub
         * stores the model file with no check.
         */
        public OverrideBuilder model(ModelFile model) {
            this.model = model;
            return this;
        }

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            predicates.put(key, value);
            return this;
        }

        public ItemModelBuilder end() { return ItemModelBuilder.this; }
    }
}
