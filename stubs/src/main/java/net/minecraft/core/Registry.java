// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core;

public interface Registry<T> extends Iterable<T> {
}
