/*
 * Registers the spongewood foliage placer type under the adensadditions namespace through a
 * deferred register that has to be attached to the mod event bus.
 */
package net.taldator.adensadditions.worldgen.tree;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.worldgen.tree.custom.SpongewoodFoliagePlacer;

public class ModFoliagePlacers {

    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACERS =
            DeferredRegister.create(Registries.f_256905_, "adensadditions");

    /**
     * The supplier wraps SpongewoodFoliagePlacer.CODEC so the placer can be encoded and decoded by
     * the id spongewood_foliage_placer; get() yields a value only after registration has run.
     */
    public static final RegistryObject<FoliagePlacerType<SpongewoodFoliagePlacer>> SPONGEWOOD_FOLIAGE_PLACER =
            FOLIAGE_PLACERS.register("spongewood_foliage_placer", () -> new FoliagePlacerType<>(SpongewoodFoliagePlacer.CODEC));

    public static void register(IEventBus eventBus) {
        FOLIAGE_PLACERS.register(eventBus);
    }

}
