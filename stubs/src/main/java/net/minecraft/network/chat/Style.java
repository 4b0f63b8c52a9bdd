// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.network.chat;

/** Text style: only the colour (0xRRGGBB, or null for none). */
public class Style {
    public static final Style f_131099_ = new Style(null);

    public final Integer color;

    private Style(Integer color) { this.color = color; }

    public Style m_178520_(int rgb) { return new Style(rgb); }
}
