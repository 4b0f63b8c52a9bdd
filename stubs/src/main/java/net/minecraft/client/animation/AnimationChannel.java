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
        /** The mod's other interpolation; the stand-in draws it as the linear one. */
        public static final Interpolation f_232230_ = f_232229_;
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
