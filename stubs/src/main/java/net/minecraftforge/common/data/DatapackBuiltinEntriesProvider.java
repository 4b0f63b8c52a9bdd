// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Runs the bootstraps of a registry set and writes each entry of the given mods' namespaces as JSON, under
 * data/<namespace>/<registry>/ (a registry outside minecraft's is prefixed by its namespace).
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    /**
     * This stub ignores the registries lookup, unlike Forge, whose provider builds the new entries
     * on top of that lookup so they can refer to what it already holds.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder,
                                          Set<String> modIds) {
        this.output = output;
        this.builder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override public void run(CachedOutput cache) {
        builder.build().forEach((registry, entries) -> {
            ResourceLocation name = registry.m_135782_();
            String folder = name.m_135827_().equals("minecraft") ? name.m_135815_() : name.m_135827_() + "/" + name.m_135815_();
            entries.forEach((key, value) -> {
                if (modIds.contains(key.m_135782_().m_135827_())) cache.write(output.json("data", key.m_135782_(), folder), encode(value));
            });
        });
    }

    /**
     * Registered values and referenced holders by name, tags as "#tag", block states by their block, and other
     * objects by their fields (in snake case); an object that is one kind of a general thing (it extends or
     * implements one) also names its kind as "type".
     */
    @SuppressWarnings("unchecked")
    private static JsonElement encode(Object value) {
        // Forge encodes each entry with its registry's codec, while this stub writes known value
        // kinds directly and any other object field by field through reflection, so the JSON
        // follows the stub classes' shapes.
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Number number) return new JsonPrimitive(number);
        if (value instanceof Boolean bool) return new JsonPrimitive(bool);
        if (value instanceof String || value instanceof ResourceLocation) return new JsonPrimitive(value.toString());
        if (value instanceof Enum<?> constant) return new JsonPrimitive(constant.name().toLowerCase(Locale.ROOT));
        if (value instanceof ResourceKey<?> key) return new JsonPrimitive(key.m_135782_().toString());
        if (value instanceof Holder.Reference<?> reference) return encode(reference.key());
        if (value instanceof Holder<?> holder) return encode(holder.m_203334_());
        if (value instanceof HolderSet.Named<?> named) return new JsonPrimitive("#" + named.key().location());
        if (value instanceof HolderSet.Direct<?> direct) return encode(direct.contents());
        if (value instanceof BlockState state) {
            JsonObject json = new JsonObject();
            json.add("Name", encode(state.m_60734_()));
            return json;
        }
        if (value instanceof Collection<?> collection) {
            JsonArray array = new JsonArray();
            collection.forEach(element -> array.add(encode(element)));
            return array;
        }
        if (value instanceof Map<?, ?> map) {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(encode(k).getAsString(), encode(v)));
            return json;
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            ResourceLocation id = ((ForgeRegistry<Object>) registry).getKey(value);
            if (id != null) return new JsonPrimitive(id.toString());
        }
        JsonObject json = new JsonObject();
        Class<?> type = value.getClass();
        if (type.getInterfaces().length > 0 || type.getSuperclass() != Record.class && Modifier.isAbstract(type.getSuperclass().getModifiers())) {
            json.addProperty("type", (type.getName().startsWith("net.minecraftforge") ? "forge:" : "minecraft:") + snake(type.getSimpleName()));
        }
        for (Class<?> c = type; c != Object.class && c != Record.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                try {
                    json.add(snake(field.getName()), encode(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return json;
    }

    private static String snake(String name) { return name.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT); }
}
