// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core;

import java.util.List;
import net.minecraft.tags.TagKey;

/** Either a fixed list of holders or every value of a tag. */
public interface HolderSet<T> {
    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... contents) { return new Direct<>(List.of(contents)); }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> { }

    record Named<T>(TagKey<T> key) implements HolderSet<T> { }
}
