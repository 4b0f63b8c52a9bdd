// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's BlockTags the mod names, as tags minecraft:<field>. */
public class BlockTags {
    public static final TagKey<Block> f_13030_ = tag("f_13030_");
    public static final TagKey<Block> f_13031_ = tag("f_13031_");
    public static final TagKey<Block> f_13032_ = tag("f_13032_");
    public static final TagKey<Block> f_13036_ = tag("f_13036_");
    public static final TagKey<Block> f_13039_ = tag("f_13039_");
    public static final TagKey<Block> f_13041_ = tag("f_13041_");
    public static final TagKey<Block> f_13045_ = tag("f_13045_");
    public static final TagKey<Block> f_13080_ = tag("f_13080_");
    public static final TagKey<Block> f_13085_ = tag("f_13085_");
    public static final TagKey<Block> f_13103_ = tag("f_13103_");
    public static final TagKey<Block> f_144282_ = tag("f_144282_");
    public static final TagKey<Block> f_144283_ = tag("f_144283_");
    public static final TagKey<Block> f_144285_ = tag("f_144285_");

    /**
     * Names each tag by its field, not by the name Minecraft gives that vanilla tag.
     */
    private static TagKey<Block> tag(String field) { return create(new ResourceLocation("minecraft", field)); }

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.m_203882_(ForgeRegistries.BLOCKS.getRegistryKey(), name);
    }
}
