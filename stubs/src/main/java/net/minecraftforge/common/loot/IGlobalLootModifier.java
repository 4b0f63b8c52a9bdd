// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/** Changes the loot of every table rolled; written to and read from JSON through its codec. */
public interface IGlobalLootModifier {
    /** The conditions as JSON objects named by their "condition" type. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(conditions -> {
        // This stub writes and reads only table-id and random-chance conditions, unlike Forge,
        // whose codec passes conditions through the game's loot condition serializer, which covers
        // every registered condition kind.
        JsonArray array = new JsonArray();
        for (LootItemCondition condition : conditions) {
            JsonObject json = new JsonObject();
            if (condition instanceof LootTableIdCondition id) {
                json.addProperty("condition", "forge:loot_table_id");
                json.addProperty("loot_table_id", id.targetLootTableId().toString());
            } else {
                json.addProperty("condition", "minecraft:random_chance");
                json.addProperty("chance", ((LootItemRandomChanceCondition) condition).probability());
            }
            array.add(json);
        }
        return array;
    }, json -> json.getAsJsonArray().asList().stream().map(JsonElement::getAsJsonObject)
            .map(condition -> condition.get("condition").getAsString().equals("forge:loot_table_id")
                    ? new LootTableIdCondition(new ResourceLocation(condition.get("loot_table_id").getAsString()))
                    : new LootItemRandomChanceCondition(condition.get("chance").getAsFloat()))
            .toArray(LootItemCondition[]::new));

    List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
