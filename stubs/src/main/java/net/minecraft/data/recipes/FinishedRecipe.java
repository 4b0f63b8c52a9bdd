// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** A built recipe: its JSON and the advancement that unlocks it. */
public record FinishedRecipe(ResourceLocation id, JsonObject json, ResourceLocation advancementId, JsonObject advancement) {
    /**
     * The advancement gets only the given criteria; Minecraft's recipe builders also add a
     * has_the_recipe criterion for the recipe and write requirements joining all criteria with OR.
     */
    static FinishedRecipe of(ResourceLocation id, RecipeCategory category, JsonObject json, Map<String, JsonObject> criteria) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        String folder = category.name().toLowerCase(Locale.ROOT);
        json.addProperty("category", folder);
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        JsonObject criteriaJson = new JsonObject();
        criteria.forEach(criteriaJson::add);
        advancement.add("criteria", criteriaJson);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);
        return new FinishedRecipe(id, json, new ResourceLocation(id.m_135827_(), "recipes/" + folder + "/" + id.m_135815_()), advancement);
    }

    static JsonObject item(ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("item", id.toString());
        return json;
    }

    static JsonObject result(ResourceLocation id, int count) {
        JsonObject json = item(id);
        if (count > 1) json.addProperty("count", count);
        return json;
    }
}
