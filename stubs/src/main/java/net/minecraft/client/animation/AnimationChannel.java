// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

/** The keyframes of one target (rotation or position) of a part. */
public record AnimationChannel(Target target, Keyframe... keyframes) {
    /** The value at t (0..1) between keyframes[from] and keyframes[to], times scale. */
    public interface Interpolation {
        Vector3f apply(float t, Keyframe[] keyframes, int from, int to, float scale);
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (t, k, from, to, s) ->
                new Vector3f(k[from].target()).lerp(k[to].target(), t).mul(s);
        /** Catmull-Rom spline through the keyframe before, both ends and the keyframe after. */
        public static final Interpolation f_232230_ = (t, k, from, to, s) -> {
            Vector3f p0 = k[Math.max(0, from - 1)].target(), p1 = k[from].target(), p2 = k[to].target(),
                    p3 = k[Math.min(k.length - 1, to + 1)].target();
            return new Vector3f(cr(t, p0.x, p1.x, p2.x, p3.x), cr(t, p0.y, p1.y, p2.y, p3.y), cr(t, p0.z, p1.z, p2.z, p3.z)).mul(s);
        };

        private static float cr(float t, float a, float b, float c, float d) {
            return 0.5F * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
        }
    }

    /** Adds a keyframe value onto a part's pose. */
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public static class Targets {
        public static final Target f_232250_ = (p, v) -> { p.f_104200_ += v.x; p.f_104201_ += v.y; p.f_104202_ += v.z; };
        public static final Target f_232251_ = (p, v) -> { p.f_104203_ += v.x; p.f_104204_ += v.y; p.f_104205_ += v.z; };
    }
}
