// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
    /** A translation key: type.namespace.path, e.g. trim_material.adensadditions.peridot. */
    public static String m_137492_(String type, ResourceLocation id) {
        return type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
