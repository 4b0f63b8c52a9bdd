// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

/** One registry of the stand-in host: its entries in registration order and its tags. */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V>, ITagManager<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    /** The registry named by this key, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    public static <V> ForgeRegistry<V> of(String name) {
        return of(ResourceKey.<V>m_135788_(new ResourceLocation(name)));
    }

    public static Collection<ForgeRegistry<?>> all() { return Collections.unmodifiableCollection(ALL.values()); }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override public void register(ResourceLocation id, V value) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        entries.put(id, value);
        keys.put(value, id);
    }

    /**
     * An unknown id gives null here, unlike Forge, whose defaulted registries such as blocks give
     * their default entry.
     */
    @Override public V getValue(ResourceLocation id) { return entries.get(id); }

    @Override public ResourceLocation getKey(V value) { return keys.get(value); }

    @Override public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }

    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }

    public Set<Map.Entry<ResourceLocation, V>> getEntries() { return Collections.unmodifiableMap(entries).entrySet(); }

    @Override public Optional<Holder<V>> getHolder(V value) {
        // Gives a direct holder with no key or tags, unlike Forge, which returns the entry's
        // reference holder.
        return keys.containsKey(value) ? Optional.of(Holder.m_205709_(value)) : Optional.empty();
    }

    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    @Override public ITagManager<V> tags() { return this; }

    /** Adds values to a tag, as the host does when it reads the tag files of the data packs. */
    public void bind(TagKey<V> tag, Collection<V> values) {
        tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).addAll(values);
    }

    public boolean isIn(V value, TagKey<V> tag) { return tags.getOrDefault(tag, Set.of()).contains(value); }

    @Override public ITag<V> getTag(TagKey<V> tag) {
        // A tag unknown at this call stays empty even after a later bind, unlike Forge, whose tag
        // objects fill when tags load.
        Set<V> values = tags.getOrDefault(tag, Set.of());
        return new ITag<>() {
            @Override public boolean contains(V value) { return values.contains(value); }
            @Override public Stream<V> stream() { return values.stream(); }
            @Override public Iterator<V> iterator() { return values.iterator(); }
        };
    }
}
