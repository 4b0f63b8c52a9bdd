// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

/** Keeps its text (or translation key), its formats and its style, for a reader to look at. */
public class MutableComponent implements Component {
    public final String text;
    public final boolean translatable;
    public final List<ChatFormatting> formats = new ArrayList<>();
    public Style style = Style.f_131099_;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override public String getString() { return text; }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    @Override public String toString() { return text; }
}
