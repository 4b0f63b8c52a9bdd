// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An animation: its length in seconds, whether it loops, and the channels of each part by name. */
public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final float length;
        private boolean looping;
        private final Map<String, List<AnimationChannel>> animations = new HashMap<>();

        private Builder(float length) { this.length = length; }

        public static Builder m_232275_(float lengthInSeconds) { return new Builder(lengthInSeconds); }

        public Builder m_232274_() {
            looping = true;
            return this;
        }

        public Builder m_232279_(String part, AnimationChannel channel) {
            animations.computeIfAbsent(part, k -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition m_232282_() { return new AnimationDefinition(length, looping, animations); }
    }
}
