// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod names, registered as minecraft:<field>. */
public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = reg("f_123750_");
    public static final SimpleParticleType f_123796_ = reg("f_123796_");
    public static final SimpleParticleType f_123813_ = reg("f_123813_");
    /** The sweep a player's sweeping attack shows. */
    public static final SimpleParticleType SWEEP_ATTACK = reg("sweep_attack");

    private static SimpleParticleType reg(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
