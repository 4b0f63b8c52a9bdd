/*
 * Runs once per data generation run and queues each provider with the generator. The include flags
 * decide whether a provider's output is written in this run. The item tag generator reads the tag
 * lookup of the block tag instance that addProvider returns, so the block tags must be created
 * first. The worldgen and trim entries are built by their bootstrap methods into one registry set
 * and written under the mod's namespace.
 */
package net.taldator.adensadditions.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.taldator.adensadditions.datagen.loot.ModBlockLootTables;
import net.taldator.adensadditions.item.ModTrimMaterials;
import net.taldator.adensadditions.worldgen.ModBiomeModifiers;
import net.taldator.adensadditions.worldgen.ModConfiguredFeatures;
import net.taldator.adensadditions.worldgen.ModPlacedFeatures;

/**
 * Hands each data provider to the data run. Client providers write assets, server providers
 * write data.
 */
@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The lookup provider is still a future at this point. Each provider that takes it
        // resolves it when it runs.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));

        // The returned instance is kept because its tag lookup is passed to the item tag generator
        // on the next line.
        ModBlockTagGenerator blockTagGenerator = generator.addProvider(event.includeServer(),
                new ModBlockTagGenerator(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModItemTagGenerator(packOutput, lookupProvider,
                blockTagGenerator.m_274426_(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput));
        // The empty set means no loot table is required to exist. The single sub-provider writes
        // the block loot tables from ModBlockLootTables under the given context param set.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifiersProvider(packOutput));
        // All four bootstraps go into one builder, so the placed features can look up configured
        // features by key in the same run. The namespace set limits the written entries to
        // "adensadditions".
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider,
                new RegistrySetBuilder()
                        .m_254916_(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
                        .m_254916_(Registries.f_256988_, ModPlacedFeatures::bootstrap)
                        .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap)
                        .m_254916_(Registries.f_266076_, ModTrimMaterials::bootstrap),
                Set.of("adensadditions")));
    }
}
