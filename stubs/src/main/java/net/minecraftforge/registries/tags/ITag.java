// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

public interface ITag<V> extends Iterable<V> {
    boolean contains(V value);

    Stream<V> stream();
}
