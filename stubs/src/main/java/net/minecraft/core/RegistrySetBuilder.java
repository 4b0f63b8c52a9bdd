// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** The data-driven registries a data run fills, each from its bootstrap. */
public class RegistrySetBuilder {
    private final Map<ResourceKey<?>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.put(registry, bootstrap);
        return this;
    }

    /** Runs the bootstraps in the order added: the entries by registry key, then by entry key. */
    public Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> build() {
        Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> all = new LinkedHashMap<>();
        List<Holder.Reference<?>> lookups = new ArrayList<>();
        // The game's build takes the host's registry access and returns a lookup provider; this
        // one takes nothing and returns the registered values as plain maps.
        bootstraps.forEach((registry, bootstrap) -> run(registry, bootstrap, all, lookups));
        for (Holder.Reference<?> ref : lookups) {
            if (ref.value().get() == null) throw new IllegalStateException("Unbound values in registry: " + ref.key());
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private <T> void run(ResourceKey<?> registry, RegistryBootstrap<T> bootstrap, Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> all,
                         List<Holder.Reference<?>> lookups) {
        Map<ResourceKey<?>, Object> own = all.computeIfAbsent(registry, r -> new LinkedHashMap<>());
        bootstrap.run(new BootstapContext<>() {
            @Override public Holder<T> m_255272_(ResourceKey<T> key, T value) {
                if (own.put(key, value) != null) throw new IllegalStateException("Duplicate registration for " + key);
                return new Holder.Reference<>(key, () -> value);
            }

            @Override public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> lookup) {
                return new HolderGetter<>() {
                    @Override public Holder<S> m_255043_(ResourceKey<S> key) {
                        // Holders resolve only against values these bootstraps register, so a
                        // minecraft key registered nowhere here throws on m_203334_.
                        Holder.Reference<S> ref = new Holder.Reference<>(key, () -> (S) all.getOrDefault(lookup, Map.of()).get(key));
                        // Entries in the minecraft namespace are the host's own; any other must be registered here.
                        if (!key.m_135782_().m_135827_().equals("minecraft")) lookups.add(ref);
                        return ref;
                    }

                    @Override public HolderSet<S> m_254956_(TagKey<S> tag) { return new HolderSet.Named<>(tag); }
                };
            }
        });
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
