// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** One part of a data run: writes its files when run. */
public interface DataProvider {
    void run(CachedOutput output);

    /** The registry name of an item or block, as written into data files. */
    static ResourceLocation key(ItemLike item) {
        return item instanceof Block block ? ForgeRegistries.BLOCKS.getKey(block) : ForgeRegistries.ITEMS.getKey((Item) item);
    }
}
