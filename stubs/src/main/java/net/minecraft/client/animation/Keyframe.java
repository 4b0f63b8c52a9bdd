// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

/** A value at a time in seconds, reached with the given interpolation. */
public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
