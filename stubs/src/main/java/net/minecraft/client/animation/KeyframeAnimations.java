// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    /** Rotation keyframe value: degrees to radians. */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    /** Position keyframe value: y up, so it is negated into the model's y-down space. */
    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); }

    /** Adds each channel's value at elapsedMillis (wrapped when looping), times scale, onto the named parts. */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition def, long elapsedMillis, float scale) {
        float time = def.looping() ? (elapsedMillis / 1000F) % def.lengthInSeconds() : elapsedMillis / 1000F;
        def.boneAnimations().forEach((name, channels) -> model.m_233393_(name).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                Keyframe[] k = channel.keyframes();
                int from = 0;
                while (from + 1 < k.length && k[from + 1].timestamp() <= time) from++;
                int to = Math.min(k.length - 1, from + 1);
                float t = to == from ? 0 : Math.max(0, Math.min(1, (time - k[from].timestamp()) / (k[to].timestamp() - k[from].timestamp())));
                channel.target().apply(part, k[to].interpolation().apply(t, k, from, to, scale));
            }
        }));
    }
}
