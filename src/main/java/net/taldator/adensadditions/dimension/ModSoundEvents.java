/*
 * Holds the mod's deferred sound-event register under the adensadditions namespace, with one
 * entry, poolrooms, whose ID matches its sound name.
 */
package net.taldator.adensadditions.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSoundEvents {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.f_256840_, "adensadditions");

    // registering SoundEvents with DeferredRegister
    public static final RegistryObject<SoundEvent> POOLROOMS = SOUND_EVENTS.register("poolrooms",
            () -> SoundEvent.m_262824_(new ResourceLocation("adensadditions", "poolrooms")));

    /**
     * Must be given the mod event bus at startup, or POOLROOMS is never filled.
     */
    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }
}
