// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.network.syncher;

/** The kind of value a synced data slot holds. */
public interface EntityDataSerializer<T> {
}
