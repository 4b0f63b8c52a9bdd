// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/** Given to a registry's bootstrap: registers its entries and looks up the other registries. */
public interface BootstapContext<T> {
    Holder<T> m_255272_(ResourceKey<T> key, T value);

    <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry);
}
