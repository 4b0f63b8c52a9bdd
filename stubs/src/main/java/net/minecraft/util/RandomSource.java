// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers; create(seed) gives the same sequence for the same seed. */
public interface RandomSource {
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }

            @Override public float m_188501_() { return random.nextFloat(); }

            @Override public double m_188500_() { return random.nextDouble(); }

            @Override public double m_188583_() { return random.nextGaussian(); }

            @Override public long nextLong() { return random.nextLong(); }
        };
    }

    /** Seeded from the clock. */
    static RandomSource m_216327_() { return create(System.nanoTime()); }

    /** 0 (included) to bound (excluded). */
    int m_188503_(int bound);

    default int nextInt(int bound) { return m_188503_(bound); }

    /** 0 (included) to 1 (excluded). */
    float m_188501_();

    double m_188500_();

    /** Normally distributed, mean 0, deviation 1. */
    double m_188583_();

    long nextLong();
}
