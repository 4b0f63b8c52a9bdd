// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's ItemTags the mod names, as tags minecraft:<field>. */
public class ItemTags {
    public static final TagKey<Item> f_265843_ = tag("f_265843_");
    public static final TagKey<Item> f_265942_ = tag("f_265942_");
    public static final TagKey<Item> f_271388_ = tag("f_271388_");

    private static TagKey<Item> tag(String field) {
        return TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation("minecraft", field));
    }
}
