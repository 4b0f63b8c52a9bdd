// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

/** The local player's game mode. */
public class MultiPlayerGameMode {
    private GameType localPlayerMode = GameType.SURVIVAL;

    public GameType m_105295_() { return localPlayerMode; }

    public void m_105279_(GameType mode) { localPlayerMode = mode; }
}
