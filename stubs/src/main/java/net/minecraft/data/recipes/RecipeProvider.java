// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistry;

/** Writes each recipe the mod builds, and its unlocking advancement; two recipes may not share an id. */
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) { this.output = output; }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override public void run(CachedOutput cache) {
        Set<ResourceLocation> ids = new HashSet<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.id())) throw new IllegalStateException("Duplicate recipe " + recipe.id());
            cache.write(output.json("data", recipe.id(), "recipes"), recipe.json());
            cache.write(output.json("data", recipe.advancementId(), "advancements"), recipe.advancement());
        });
    }

    protected static String m_176602_(ItemLike item) { return "has_" + DataProvider.key(item).m_135815_(); }

    /** Met once the player has the item in the inventory. */
    protected static JsonObject m_125977_(ItemLike item) {
        JsonArray items = new JsonArray();
        items.add(DataProvider.key(item).toString());
        JsonObject predicate = new JsonObject();
        predicate.add("items", items);
        JsonArray predicates = new JsonArray();
        predicates.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", predicates);
        JsonObject json = new JsonObject();
        json.addProperty("trigger", "minecraft:inventory_changed");
        json.add("conditions", conditions);
        return json;
    }

    /** One cooking recipe per ingredient, named result + suffix + "_" + ingredient, typed by the serializer's registry name. */
    protected static void m_245809_(Consumer<FinishedRecipe> writer, RecipeSerializer<?> serializer, List<ItemLike> ingredients, RecipeCategory category,
                                    ItemLike result, float experience, int cookingTime, String group, String suffix) {
        cooking(writer, ForgeRegistry.<RecipeSerializer<?>>of("recipe_serializer").getKey(serializer).toString(), ingredients, category, result,
                experience, cookingTime, group, suffix);
    }

    protected static void m_245412_(Consumer<FinishedRecipe> writer, List<ItemLike> ingredients, RecipeCategory category, ItemLike result,
                                    float experience, int cookingTime, String group) {
        cooking(writer, "minecraft:blasting", ingredients, category, result, experience, cookingTime, group, "_from_blasting");
    }

    private static void cooking(Consumer<FinishedRecipe> writer, String type, List<ItemLike> ingredients, RecipeCategory category, ItemLike result,
                                float experience, int cookingTime, String group, String suffix) {
        ResourceLocation resultId = DataProvider.key(result);
        for (ItemLike ingredient : ingredients) {
            ResourceLocation ingredientId = DataProvider.key(ingredient);
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            // A null group is written as JSON null here; Minecraft's cooking recipes leave out the
            // group when it is empty.
            json.addProperty("group", group);
            json.add("ingredient", FinishedRecipe.item(ingredientId));
            json.addProperty("result", resultId.toString());
            json.addProperty("experience", experience);
            json.addProperty("cookingtime", cookingTime);
            // The id takes the result's namespace here, while Minecraft builds it from the bare
            // names, so its ore cooking recipes go under the minecraft namespace.
            ResourceLocation id = new ResourceLocation(resultId.m_135827_(), resultId.m_135815_() + suffix + "_" + ingredientId.m_135815_());
            writer.accept(FinishedRecipe.of(id, category, json, Map.of(m_176602_(ingredient), m_125977_(ingredient))));
        }
    }
}
