/*
 * Checks the files the data run writes, reading each as JSON from the folder TestHost.data makes
 * once per JVM, so both tests share one run. json fails with the relative path as message when the
 * file is absent, then parses it as an object; str unwraps a JSON string. The tests follow ids
 * from one file to the files they name, from recipes and loot tables through global loot modifiers
 * to block states, models, tags and worldgen.
 */
package net.taldator.adensadditions.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.block.ModBlocks;
import org.junit.jupiter.api.Test;

class DataRunTest {
    /**
     * A missing file fails here before parsing, so calling json only for this check is how the
     * loops below assert that a file exists.
     */
    static JsonObject json(String file) throws IOException {
        Path path = TestHost.data().resolve(file);
        assertTrue(Files.isRegularFile(path), file);
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }

    static String str(JsonElement json) { return json.getAsString(); }

    @Test
    void dataRunWritesRecipesLootAndModifiers() throws IOException {
        String d = "data/adensadditions/";
        JsonObject shaped = json(d + "recipes/peridot_block.json");
        assertEquals("minecraft:crafting_shaped", str(shaped.get("type")));
        // Three SSS rows with S keyed to peridot make a block from nine peridot, and the shapeless
        // reverse must give count 9.
        assertEquals(List.of("SSS", "SSS", "SSS"), shaped.getAsJsonArray("pattern").asList().stream().map(DataRunTest::str).toList());
        assertEquals("adensadditions:peridot", str(shaped.getAsJsonObject("key").getAsJsonObject("S").get("item")));
        assertEquals("adensadditions:peridot_block", str(shaped.getAsJsonObject("result").get("item")));
        JsonObject shapeless = json(d + "recipes/peridot.json");
        assertEquals("minecraft:crafting_shapeless", str(shapeless.get("type")));
        assertEquals("adensadditions:peridot_block", str(shapeless.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("item")));
        assertEquals(9, shapeless.getAsJsonObject("result").get("count").getAsInt());
        // both cooking recipes of the clump, apart by their suffix, and the skin's smelting
        String clump = "recipes/peridot_composite_from_%s_peridot_composite_clump.json";
        assertEquals(200, json(d + clump.formatted("smelting")).get("cookingtime").getAsInt());
        JsonObject blasting = json(d + clump.formatted("blasting"));
        assertEquals("minecraft:blasting", str(blasting.get("type")));
        assertEquals(100, blasting.get("cookingtime").getAsInt());
        assertEquals("adensadditions:tattered_plates", str(json(d + "recipes/tattered_plates_from_smelting_tattered_skin.json").get("result")));

        // Every block the mod registers needs a loot table named after its id path, the potted
        // flower included.
        for (RegistryObject<?> block : ModBlocks.BLOCKS.getEntries()) json(d + "loot_tables/blocks/" + block.getId().m_135815_() + ".json");
        JsonObject entry = json(d + "loot_tables/blocks/peridot_block.json").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("adensadditions:peridot_block", str(entry.get("name")));

        // Exactly six ids; each is cut after adensadditions: and must name a file under
        // loot_modifiers, which assumes every id is in that namespace.
        JsonArray modifiers = json("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries");
        assertEquals(6, modifiers.size());
        for (JsonElement id : modifiers) json(d + "loot_modifiers/" + str(id).substring("adensadditions:".length()) + ".json");
        JsonObject ship = json(d + "loot_modifiers/peridot_from_ship.json");
        assertEquals("adensadditions:add_item", str(ship.get("type")));
        assertEquals("adensadditions:peridot", str(ship.get("item")));
        JsonArray conditions = ship.getAsJsonArray("conditions");
        assertEquals("minecraft:chests/shipwreck_treasure", str(conditions.get(0).getAsJsonObject().get("loot_table_id")));
        // The first condition names the shipwreck treasure table, the second a chance of 0.5.
        assertEquals(0.5, conditions.get(1).getAsJsonObject().get("chance").getAsDouble());
    }

    @Test
    void dataRunWritesModelsTagsAndWorldgen() throws IOException {
        String a = "assets/adensadditions/";
        // The variant keyed by the empty string must point at the block model, and that model must
        // be written too.
        String model = str(json(a + "blockstates/peridot_block.json").getAsJsonObject("variants").getAsJsonObject("").get("model"));
        assertEquals("adensadditions:block/peridot_block", model);
        json(a + "models/block/peridot_block.json");
        // f_144283_ must list three values; each of the other two block tags must list both
        // conductors.
        assertEquals(3, json("data/minecraft/tags/blocks/f_144283_.json").getAsJsonArray("values").size());
        for (String tag : List.of("f_144282_", "f_144285_")) {
            List<String> values = json("data/minecraft/tags/blocks/" + tag + ".json").getAsJsonArray("values").asList().stream().map(DataRunTest::str).toList();
            assertTrue(values.containsAll(List.of("adensadditions:composite_conductor", "adensadditions:energized_copper_conductor")), tag);
        }
        // every trimmable armor item's model holds one override per trim material, each naming a model written
        JsonArray trimmable = json("data/minecraft/tags/items/f_265942_.json").getAsJsonArray("values");
        // Four trimmable items, each model with ten overrides; stripping the namespace turns every
        // override's model id into a path under models that must exist.
        assertEquals(4, trimmable.size());
        for (JsonElement item : trimmable) {
            JsonArray overrides = json(a + "models/item/" + str(item).substring("adensadditions:".length()) + ".json").getAsJsonArray("overrides");
            assertEquals(10, overrides.size());
            for (JsonElement o : overrides) json(a + "models/" + str(o.getAsJsonObject().get("model")).substring("adensadditions:".length()) + ".json");
        }
        String w = "data/adensadditions/worldgen/";
        // The configured feature's first target places sand_peridot_ore; the placed feature, the
        // biome modifier and the biome tag #minecraft:f_215817_ link it into worldgen.
        assertEquals("adensadditions:sand_peridot_ore", str(json(w + "configured_feature/peridot_ore.json").getAsJsonObject("config")
                .getAsJsonArray("targets").get(0).getAsJsonObject().getAsJsonObject("state").get("Name")));
        assertEquals("adensadditions:peridot_ore", str(json(w + "placed_feature/peridot_ore_placed.json").get("feature")));
        JsonObject biomes = json("data/adensadditions/forge/biome_modifier/add_peridot_ore.json");
        assertEquals("adensadditions:peridot_ore_placed", str(biomes.getAsJsonArray("features").get(0)));
        assertEquals("#minecraft:f_215817_", str(biomes.get("biomes")));
        // One trim material file must exist for each of peridot, perithyst and composite.
        for (String trim : List.of("peridot", "perithyst", "composite")) json("data/adensadditions/trim_material/" + trim + ".json");
    }
}
