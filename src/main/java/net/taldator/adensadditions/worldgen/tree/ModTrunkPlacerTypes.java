/*
 * Registers the spongewood trunk placer type under the adensadditions namespace through a deferred
 * register, in the same way as the foliage placer.
 */
package net.taldator.adensadditions.worldgen.tree;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.worldgen.tree.custom.SpongewoodTrunkPlacer;

public class ModTrunkPlacerTypes {

    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER =
            DeferredRegister.create(Registries.f_256963_, "adensadditions");

    /**
     * Wraps SpongewoodTrunkPlacer.CODEC so trunk placers can be encoded and decoded under the id
     * spongewood_trunk_placer.
     */
    public static final RegistryObject<TrunkPlacerType<SpongewoodTrunkPlacer>> SPONGEWOOD_TRUNK_PLACER =
            TRUNK_PLACER.register("spongewood_trunk_placer", () -> new TrunkPlacerType<>(SpongewoodTrunkPlacer.CODEC));

    /**
     * Unless this is called with the mod event bus, SPONGEWOOD_TRUNK_PLACER never receives a
     * value.
     */
    public static void register(IEventBus eventBus) {
        TRUNK_PLACER.register(eventBus);
    }

}
