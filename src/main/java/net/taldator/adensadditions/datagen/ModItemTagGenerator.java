/*
 * Fills three item tags during data generation, passing "adensadditions" as the mod id to the base
 * provider. The third tag, ItemTags.f_265942_, receives the four composite armor pieces and is the
 * same tag ModItemModelProvider filters registered armor by when generating trim models.
 */
package net.taldator.adensadditions.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.taldator.adensadditions.item.ModItems;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModItemTagGenerator extends ItemTagsProvider {
    public ModItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                               CompletableFuture<TagsProvider.TagLookup<Block>> blockTagLookup, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTagLookup, "adensadditions", existingFileHelper);
    }


    /**
     * Each tag key goes through m_206424_, then items are passed one at a time with m_255245_ or
     * as an array with m_255179_; every get() requires its registry object to be filled when this
     * runs.
     */
    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        this.m_206424_(ItemTags.f_271388_)
                .m_255245_(ModItems.PERITHYST_SCYTHE_V2.get());

        this.m_206424_(ItemTags.f_265843_).m_255179_(new Item[]{
                ModItems.PERIDOT.get(),
                ModItems.PERITHYST_SHARD.get(),
                ModItems.PERIDOT_COMPOSITE.get()
        });

        // These four entries match the armor pieces ModItemModelProvider passes to its
        // RegistryObject overload; the trailing comma inside the array initializer is legal Java
        // and adds no element.
        this.m_206424_(ItemTags.f_265942_).m_255179_(new Item[] {
                ModItems.COMPOSITE_HELMET.get(),
                ModItems.COMPOSITE_CHESTPLATE.get(),
                ModItems.COMPOSITE_LEGGINGS.get(),
                ModItems.COMPOSITE_BOOTS.get(),
        });
    }
}
