/*
 * Declares six particle types under the adensadditions namespace in a Forge DeferredRegister, each
 * a SimpleParticleType exposed as a RegistryObject. register attaches the queue to the mod event
 * bus, after which the game creates and registers them.
 */
package net.taldator.adensadditions.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * Entries are only queued here. A RegistryObject's get has a value only after the registry
     * event has run on the bus passed to register.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "adensadditions");

    /**
     * Each supplier passes true as SimpleParticleType's override-limiter flag. The string becomes
     * the id path, e.g. adensadditions:perithyst_particles.
     */
    public static final RegistryObject<SimpleParticleType> PERITHYST_PARTICLES =
            PARTICLE_TYPES.register("perithyst_particles", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> PERITHYST_SWEEP =
            PARTICLE_TYPES.register("perithyst_sweep", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> BONE_PARTICLES =
            PARTICLE_TYPES.register("bone_particles", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLES =
            PARTICLE_TYPES.register("blood_particles", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> TERRA_PARTICLES =
            PARTICLE_TYPES.register("terra_particles", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> AMETHYST_PARTICLES =
            PARTICLE_TYPES.register("amethyst_particles", () -> new SimpleParticleType(true));

    /**
     * Calling this loads the class first, so all six static fields have queued their entries
     * before the register is attached to the bus.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }

}
