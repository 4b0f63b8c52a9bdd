// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Optional;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Optional<Holder<V>> getHolder(V value);

    ITagManager<V> tags();

    /** Writes and reads an entry as its registry name. */
    default Codec<V> getCodec() {
        return Codec.STRING.xmap(s -> getValue(new ResourceLocation(s)), v -> getKey(v).toString());
    }
}
