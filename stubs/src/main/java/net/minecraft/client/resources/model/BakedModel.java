// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.resources.model;

/** A model ready to draw; told apart by identity. */
public interface BakedModel {
}
