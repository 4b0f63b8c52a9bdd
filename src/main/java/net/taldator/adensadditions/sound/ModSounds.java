/*
 * Queues fourteen sound events in a Forge DeferredRegister under the adensadditions namespace.
 * registerSoundEvents builds each one from its name, and register attaches the queue to the mod
 * event bus so the events are created and registered later. Each public RegistryObject resolves to
 * its SoundEvent once that has happened.
 */
package net.taldator.adensadditions.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * This must stay above the fields below. Java runs static initializers in source order, so
     * moving it down would leave it null when registerSoundEvents is first called from them.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "adensadditions");

        /**
         * Each name gives the id adensadditions:<name>, e.g. adensadditions:perithyst_scythe_hit
         * for this one.
         */
        public static final RegistryObject<SoundEvent> PERITHYST_SCYTHE_HIT = registerSoundEvents("perithyst_scythe_hit");
        public static final RegistryObject<SoundEvent> PERITHYST_SCYTHE_DASH = registerSoundEvents("perithyst_scythe_dash");
        public static final RegistryObject<SoundEvent> PERITHYST_SCYTHE_CHARGE = registerSoundEvents("perithyst_scythe_charge");
        public static final RegistryObject<SoundEvent> PERITHYST_SCYTHE_TOTAL_CHARGE = registerSoundEvents("perithyst_scythe_total_charge");
        public static final RegistryObject<SoundEvent> ABERRANT_SWORD_HIT = registerSoundEvents("aberrant_sword_hit");
        public static final RegistryObject<SoundEvent> ABERRANT_ABILITY = registerSoundEvents("aberrant_ability");
        public static final RegistryObject<SoundEvent> SIGHTSEER_AMBIENT = registerSoundEvents("sightseer_ambient");
        public static final RegistryObject<SoundEvent> SIGHTSEER_HURT = registerSoundEvents("sightseer_hurt");
        public static final RegistryObject<SoundEvent> SIGHTSEER_DEATH = registerSoundEvents("sightseer_death");
        public static final RegistryObject<SoundEvent> SIGHTSEER_WORSHIP = registerSoundEvents("sightseer_worship");
        public static final RegistryObject<SoundEvent> PERITHYST = registerSoundEvents("perithyst");
        public static final RegistryObject<SoundEvent> MOB_EXPLODE = registerSoundEvents("mob_explode");
        public static final RegistryObject<SoundEvent> BIG_SCYTHE_SWING = registerSoundEvents("big_scythe_swing");
        public static final RegistryObject<SoundEvent> LIL_SCYTHE_SWING = registerSoundEvents("lil_scythe_swing");


    /**
     * The name is used twice, as the registry entry name and inside the ResourceLocation given to
     * SoundEvent's static method m_262824_, so the entry name and the sound's location always
     * agree. The lambda defers building the SoundEvent until the registry event runs.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents (String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("adensadditions", name)));
    }

    /**
     * Attaching the register to the bus is what makes the queued suppliers run. Without it the
     * fields above never get a value.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
