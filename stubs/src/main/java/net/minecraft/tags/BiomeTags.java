// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;

/** The host's BiomeTags the mod names, as tags minecraft:<field>. */
public class BiomeTags {
    public static final TagKey<Biome> f_215817_ = tag("f_215817_");

    private static TagKey<Biome> tag(String field) {
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft", field));
    }
}
