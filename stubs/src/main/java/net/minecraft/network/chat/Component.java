// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.network.chat;

/** Chat or tooltip text; a translatable one keeps its key as its text. */
public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
}
