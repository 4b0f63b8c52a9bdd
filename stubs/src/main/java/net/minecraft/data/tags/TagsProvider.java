// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Collects the members of tags of one registry and writes each tag as JSON. */
public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    protected final Map<TagKey<T>, Set<ResourceLocation>> builders = new LinkedHashMap<>();
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    @Override public void run(CachedOutput cache) {
        builders.clear();
        m_6577_(lookupProvider.join());
        String registry = registryKey.m_135782_().m_135815_();
        // Only block and item get plural folders here; Minecraft also uses plural folders for
        // entity_type, fluid and game_event tags.
        String folder = "tags/" + (registry.equals("block") || registry.equals("item") ? registry + "s" : registry);
        builders.forEach((tag, values) -> {
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            JsonArray array = new JsonArray();
            // Values go out unchecked; Minecraft fails on a tag naming an element missing from the
            // registry.
            values.forEach(value -> array.add(value.toString()));
            json.add("values", array);
            cache.write(output.json("data", tag.location(), folder), json);
        });
    }

    /** Tells which tags this provider has built. */
    public CompletableFuture<TagLookup<T>> m_274426_() { return CompletableFuture.completedFuture(builders::containsKey); }

    public interface TagLookup<T> extends Predicate<TagKey<T>> { }
}
