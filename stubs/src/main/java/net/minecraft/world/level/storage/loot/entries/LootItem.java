// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.ItemLike;

public class LootItem {
    /** An entry dropping one of the item. */
    public static LootPoolEntryContainer.Builder m_79579_(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", DataProvider.key(item).toString());
        return new LootPoolEntryContainer.Builder(json);
    }
}
