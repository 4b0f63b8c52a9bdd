// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.network.syncher;

/** The key of one synced data slot. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
