package net.taldator.adensadditions.loot;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The suspicious sand variant: its conditions pick archaeology tables, whose loot is what brushing
 * the block gives. When they pass, one of its item is added to that loot.
 */
public class SusSandLoot extends AddItemModifier {
    public static final Supplier<Codec<SusSandLoot>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(ForgeRegistries.ITEMS.getCodec()
                    .fieldOf("item").forGetter(m -> m.item)).apply(inst, SusSandLoot::new)));

    public SusSandLoot(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn, item);
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
