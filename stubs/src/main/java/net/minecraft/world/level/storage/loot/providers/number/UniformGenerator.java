// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

/** A number drawn uniformly between min and max. */
public record UniformGenerator(float min, float max) {
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min", min);
        json.addProperty("max", max);
        return json;
    }
}
