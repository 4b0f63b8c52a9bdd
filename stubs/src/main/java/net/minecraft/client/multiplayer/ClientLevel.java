// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** The client's level: a client-side level whose particles go to the particle engine. */
public class ClientLevel extends Level {
    public ClientLevel() { super(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld")), true); }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(options, x, y, z, dx, dy, dz);
        Minecraft.m_91087_().f_91061_.createParticle(this, options, x, y, z, dx, dy, dz);
    }
}
