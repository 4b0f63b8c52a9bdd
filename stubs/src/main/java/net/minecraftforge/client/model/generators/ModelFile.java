// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

/** A model named by its location. */
public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(new ResourceLocation(location)); }

        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }
}
