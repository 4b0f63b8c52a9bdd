// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/** A model id with its variant, written ns:path#variant. */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String namespace, String path, String variant) {
        super(namespace, path);
        this.variant = variant;
    }

    public ModelResourceLocation(ResourceLocation id, String variant) { this(id.m_135827_(), id.m_135815_(), variant); }

    @Override public String toString() { return super.toString() + "#" + variant; }

    @Override public boolean equals(Object o) { return o instanceof ModelResourceLocation m && m.toString().equals(toString()); }

    @Override public int hashCode() { return toString().hashCode(); }
}
