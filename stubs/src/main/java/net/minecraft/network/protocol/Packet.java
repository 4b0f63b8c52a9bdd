// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.network.protocol;

/** Something sent over the connection to a listener of type T. */
public interface Packet<T> {
}
