// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The loot tables of blocks, each under blocks/<block name>. Every known block must get exactly one,
 * and no table may be made for a block that is not known.
 */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    /** Items that drop even from an explosion, so their drops get no explosion condition or decay. */
    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * enabledFeatures is ignored here; Minecraft keeps it and skips every known block that is not
     * enabled for those features.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    @Override public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        map.clear();
        m_245660_();
        // Every known block must have a table here, always under blocks/<registry name>; Minecraft
        // skips blocks marked as having no loot table and uses each block's own loot table id, so
        // a block that takes its drops from another block needs no table of its own there.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            output.accept(id, table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    private static ResourceLocation tableId(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
    }

    protected void m_247577_(Block block, LootTable.Builder table) { map.put(tableId(block), table); }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { m_247577_(block, factory.apply(block)); }

    /** The block drops itself. */
    protected void m_245724_(Block block) { m_247577_(block, new LootTable.Builder().withPool(survives(block, pool(LootItem.m_79579_(block))))); }

    /** The flower pot and the plant in it each drop. */
    protected LootTable.Builder m_245602_(ItemLike plant) {
        return new LootTable.Builder().withPool(survives(Blocks.f_50276_, pool(LootItem.m_79579_(Blocks.f_50276_))))
                .withPool(survives(plant, pool(LootItem.m_79579_(plant))));
    }

    /** Only the lower half of the door drops the door. */
    protected LootTable.Builder m_247398_(Block door) {
        LootPoolEntryContainer.Builder entry = LootItem.m_79579_(door);
        entry.json.add("conditions", array(stateCondition(door, "half", "lower")));
        return new LootTable.Builder().withPool(survives(door, pool(entry)));
    }

    /** A double slab drops two slabs. */
    protected LootTable.Builder m_247233_(Block slab) {
        JsonObject count = new JsonObject();
        count.addProperty("function", "minecraft:set_count");
        count.addProperty("count", 2.0F);
        count.addProperty("add", false);
        count.add("conditions", array(stateCondition(slab, "type", "double")));
        return new LootTable.Builder().withPool(pool(m_246108_(slab, LootItem.m_79579_(slab).m_79078_(count))));
    }

    /** With silk touch the block drops itself, otherwise the given entry. */
    protected LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder otherwise) {
        JsonObject enchantment = new JsonObject();
        enchantment.addProperty("enchantment", "minecraft:silk_touch");
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        enchantment.add("levels", levels);
        JsonObject predicate = new JsonObject();
        predicate.add("enchantments", array(enchantment));
        JsonObject silkTouch = condition("match_tool");
        silkTouch.add("predicate", predicate);
        LootPoolEntryContainer.Builder self = LootItem.m_79579_(block);
        self.json.add("conditions", array(silkTouch));
        JsonObject alternatives = new JsonObject();
        alternatives.addProperty("type", "minecraft:alternatives");
        alternatives.add("children", array(self.json, otherwise.json));
        return new LootTable.Builder().withPool(pool(new LootPoolEntryContainer.Builder(alternatives)));
    }

    /** Explosions destroy part of the dropped stack. */
    protected LootPoolEntryContainer.Builder m_246108_(ItemLike item, LootPoolEntryContainer.Builder entry) {
        return resistant(item) ? entry : entry.m_79078_(function("explosion_decay"));
    }

    private JsonObject survives(ItemLike item, JsonObject pool) {
        if (!resistant(item)) pool.add("conditions", array(condition("survives_explosion")));
        return pool;
    }

    private boolean resistant(ItemLike item) {
        ResourceLocation key = DataProvider.key(item);
        return explosionResistant.stream().anyMatch(resistant -> DataProvider.key(resistant).equals(key));
    }

    private static JsonObject pool(LootPoolEntryContainer.Builder entry) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0F);
        pool.addProperty("bonus_rolls", 0.0F);
        pool.add("entries", array(entry.json));
        return pool;
    }

    private static JsonObject stateCondition(Block block, String property, String value) {
        JsonObject json = condition("block_state_property");
        json.addProperty("block", DataProvider.key(block).toString());
        JsonObject properties = new JsonObject();
        properties.addProperty(property, value);
        json.add("properties", properties);
        return json;
    }

    private static JsonObject condition(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:" + name);
        return json;
    }

    private static JsonObject function(String name) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:" + name);
        return json;
    }

    private static JsonArray array(JsonObject... values) {
        JsonArray array = new JsonArray();
        for (JsonObject value : values) array.add(value);
        return array;
    }
}
