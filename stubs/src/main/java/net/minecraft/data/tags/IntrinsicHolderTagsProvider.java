// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.tags;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistry;

/** Tags whose members are given as the registered values themselves. */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                                          CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        super(output, registryKey, lookupProvider, modId, existingFileHelper);
    }

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(builders.computeIfAbsent(tag, t -> new LinkedHashSet<>()), ForgeRegistry.of(registryKey));
    }

    /**
     * Adds only plain values: unlike Minecraft's appender, it cannot add another tag or an
     * optional entry.
     */
    public static class IntrinsicTagAppender<T> {
        private final Set<ResourceLocation> values;
        private final ForgeRegistry<T> registry;

        IntrinsicTagAppender(Set<ResourceLocation> values, ForgeRegistry<T> registry) {
            this.values = values;
            this.registry = registry;
        }

        public IntrinsicTagAppender<T> m_255245_(T value) {
            values.add(registry.getKey(value));
            return this;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            for (T value : values) m_255245_(value);
            return this;
        }
    }
}
