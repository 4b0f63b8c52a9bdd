// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** The host's own gui overlays, in drawing order. */
public enum VanillaGuiOverlay {
    PLAYER_HEALTH, ARMOR_LEVEL;

    private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()));

    public ResourceLocation id() { return type.id(); }

    public NamedGuiOverlay type() { return type; }
}
