/*
 * Checks that loot modifiers, read from the mod's generated data files, add peridot only to the
 * loot table they name. read decodes one JSON file through the codec registered under its type
 * field. added runs a one-item list through the modifier many times and sums the peridot appended
 * after that item. The level's shared random drives any chance rolls, so hit counts are checked
 * against ranges.
 */
package net.taldator.adensadditions.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.item.ModItems;
import org.junit.jupiter.api.Test;

class LootModifierTest {
    /** Reads a written modifier back as the host does: through the codec registered under its "type". */
    static IGlobalLootModifier read(String name) throws IOException {
        // A missing file throws IOException. A missing type field makes json.get return null, so
        // getAsString then throws NullPointerException.
        JsonObject json = JsonParser.parseString(Files.readString(TestHost.data().resolve("data/adensadditions/loot_modifiers/" + name + ".json"))).getAsJsonObject();
        ForgeRegistry<Codec<? extends IGlobalLootModifier>> codecs = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        return codecs.getValue(new ResourceLocation(json.get("type").getAsString())).decode(json);
    }

    static int added(IGlobalLootModifier modifier, RandomSource random, String table, int trials) {
        int n = 0;
        for (int i = 0; i < trials; i++) {
            // Each trial starts from a fresh list whose only stack is f_42398_, so everything
            // after index 0 is what the modifier added.
            List<ItemStack> loot = new ArrayList<>(List.of(new ItemStack(Items.f_42398_)));
            loot = modifier.apply(loot, new LootContext(random, new ResourceLocation(table)));
            assertTrue(loot.get(0).m_150930_(Items.f_42398_));
            // Each added stack must be peridot, and counts are summed, so a stack of 2 counts as
            // two hits.
            for (ItemStack stack : loot.subList(1, loot.size())) {
                assertTrue(stack.m_150930_(ModItems.PERIDOT.get()));
                n += stack.m_41613_();
            }
        }
        return n;
    }

    @Test
    void modifierReadFromDataAddsPeridotToItsTableByChance() throws IOException {
        IGlobalLootModifier ship = read("peridot_from_ship");
        assertTrue(ship instanceof AddItemModifier);
        RandomSource random = TestHost.level().f_46441_;
        int hits = added(ship, random, "chests/shipwreck_treasure", 2000);
        // About half of the 2000 trials are expected to add peridot; the range 900 to 1100 allows
        // for spread, and a table the modifier does not name gets none.
        assertTrue(hits > 900 && hits < 1100, "hits " + hits);
        assertEquals(0, added(ship, random, "chests/buried_treasure", 200));
    }

    @Test
    void susSandModifierHasNoChanceAndChecksItsTable() throws IOException {
        IGlobalLootModifier warm = read("warm_peridot");
        assertTrue(warm instanceof SusSandLoot);
        RandomSource random = TestHost.level().f_46441_;
        // All 100 trials add exactly one peridot on its own table, so no chance roll applies. The
        // cold ruin table gets none, and peridot_from_small adds nothing to the big ruin table.
        assertEquals(100, added(warm, random, "archaeology/ocean_ruin_warm", 100));
        assertEquals(0, added(warm, random, "archaeology/ocean_ruin_cold", 100));
        assertEquals(0, added(read("peridot_from_small"), random, "chests/underwater_ruin_big", 200));
    }
}
