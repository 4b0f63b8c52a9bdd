// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    /** The host's registries as data generation sees them. */
    interface Provider { }
}
