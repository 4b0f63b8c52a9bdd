// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class LootPoolEntryContainer {
    /** A pool entry as JSON, to which item functions are appended in order. */
    public static class Builder {
        public final JsonObject json;

        public Builder(JsonObject json) { this.json = json; }

        public Builder m_79078_(JsonObject function) {
            if (!json.has("functions")) json.add("functions", new JsonArray());
            json.getAsJsonArray("functions").add(function);
            return this;
        }
    }
}
