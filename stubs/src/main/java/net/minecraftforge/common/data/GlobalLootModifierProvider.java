// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Writes each loot modifier through its codec, typed by the name the codec is registered under, and the
 * list of them the host loads (forge:loot_modifiers/global_loot_modifiers).
 */
public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        if (toSerialize.put(modifier, instance) != null) throw new IllegalStateException("Duplicate loot modifier " + modifier);
    }

    @SuppressWarnings("unchecked")
    @Override public void run(CachedOutput cache) {
        toSerialize.clear();
        start();
        ForgeRegistry<Codec<? extends IGlobalLootModifier>> codecs = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        JsonArray entries = new JsonArray();
        toSerialize.forEach((name, instance) -> {
            ResourceLocation id = new ResourceLocation(modid, name);
            JsonObject json = new JsonObject();
            json.addProperty("type", codecs.getKey(instance.codec()).toString());
            ((Codec<IGlobalLootModifier>) instance.codec()).encode(instance).getAsJsonObject().asMap().forEach(json::add);
            cache.write(output.json("data", id, "loot_modifiers"), json);
            entries.add(id.toString());
        });
        JsonObject global = new JsonObject();
        // The replace flag is fixed to false in this stub, whereas Forge's provider lets a
        // subclass switch it on before the entries are written.
        global.addProperty("replace", false);
        global.add("entries", entries);
        cache.write(output.json("data", new ResourceLocation("forge", "global_loot_modifiers"), "loot_modifiers"), global);
    }
}
