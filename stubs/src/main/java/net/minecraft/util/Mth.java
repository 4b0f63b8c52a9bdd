// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.util;

public class Mth {
    /**
     * Exact, where Minecraft's sine and cosine read a lookup table.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }

    public static float m_14089_(float radians) { return (float) Math.cos(radians); }

    public static int m_14167_(float value) { return (int) Math.ceil(value); }

    public static float m_14036_(float value, float min, float max) { return Math.min(Math.max(value, min), max); }

    public static double m_14008_(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
}
