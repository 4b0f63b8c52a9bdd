/*
 * Registers the mod's global loot modifier codecs with Forge under the adensadditions namespace.
 * Loot modifier data can then name them as adensadditions:add_item and
 * adensadditions:add_sus_sand_item, and each name resolves to the CODEC of AddItemModifier or
 * SusSandLoot.
 */
package net.taldator.adensadditions.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "adensadditions");

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_SUS_SAND_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_sus_sand_item", SusSandLoot.CODEC);

    /**
     * Must be called with the mod event bus during setup. Until the register has run on that bus,
     * ADD_ITEM and ADD_SUS_SAND_ITEM cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
