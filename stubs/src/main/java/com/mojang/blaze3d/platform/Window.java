// Stand-in for the host (Mojang), written from the mod's calls.
package com.mojang.blaze3d.platform;

/** The game window, by its size in gui-scaled pixels. */
public class Window {
    private final int width;
    private final int height;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.width = guiScaledWidth;
        this.height = guiScaledHeight;
    }

    public int m_85445_() { return width; }

    public int m_85446_() { return height; }
}
