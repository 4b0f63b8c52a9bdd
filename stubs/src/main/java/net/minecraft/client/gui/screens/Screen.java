// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    /** Whether a shift key is held down now. */
    public static boolean shiftDown;

    public static boolean m_96638_() { return shiftDown; }
}
