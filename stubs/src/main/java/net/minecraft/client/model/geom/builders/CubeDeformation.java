// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.model.geom.builders;

/** How far a cube grows on each side. */
public record CubeDeformation(float grow) {
}
