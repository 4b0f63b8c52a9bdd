/*
 * Generates global loot modifiers that add the mod's PERIDOT item to chosen vanilla loot tables.
 * start() registers each modifier under its own name, and the base GlobalLootModifierProvider
 * writes them for the "adensadditions" namespace. Four AddItemModifier entries target chest tables
 * and pair a table id condition with a random-chance condition. Two SusSandLoot entries target
 * archaeology tables and use the table id condition alone.
 */
package net.taldator.adensadditions.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.loot.AddItemModifier;
import net.taldator.adensadditions.loot.SusSandLoot;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifiersProvider(PackOutput output) {
        super(output, "adensadditions");
    }

    /**
     * The chances rise from the small ruin at 0.05, through the big ruin at 0.2 and the shipwreck
     * at 0.5, to buried treasure at 0.75. A chance of 0.2, for example, passes on about one roll
     * in five.
     */
    @Override
    protected void start() {
        add("peridot_from_ship", new AddItemModifier(new LootItemCondition[] {
                LootTableIdCondition.builder(new ResourceLocation("chests/shipwreck_treasure")).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.5f).m_6409_(),

        }, ModItems.PERIDOT.get()));
        add("peridot_from_big", new AddItemModifier(new LootItemCondition[] {
                LootTableIdCondition.builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_(),

        }, ModItems.PERIDOT.get()));
        add("peridot_from_small", new AddItemModifier(new LootItemCondition[] {
                LootTableIdCondition.builder(new ResourceLocation("chests/underwater_ruin_small")).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.05f).m_6409_(),

        }, ModItems.PERIDOT.get()));
        add("peridot_from_treasure", new AddItemModifier(new LootItemCondition[] {
                LootTableIdCondition.builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                LootItemRandomChanceCondition.m_81927_(0.75f).m_6409_(),

        }, ModItems.PERIDOT.get()));

        // No chance condition is given here, so once the table id matches, how often peridot turns
        // up is left to SusSandLoot.
        add("warm_peridot", new SusSandLoot(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("archaeology/ocean_ruin_warm")).m_6409_()
        }, ModItems.PERIDOT.get()));
        add("cold_peridot", new SusSandLoot(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("archaeology/ocean_ruin_cold")).m_6409_()
        }, ModItems.PERIDOT.get()));

    }
}
