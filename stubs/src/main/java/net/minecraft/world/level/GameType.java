// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    /** Survival and adventure: the modes where the player takes damage and has a hunger bar. */
    public boolean m_46409_() { return this == SURVIVAL || this == ADVENTURE; }
}
