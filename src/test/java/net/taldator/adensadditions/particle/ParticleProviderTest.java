/*
 * For every registered mod particle, checks that the client's particle engine holds a
 * ModParticleProvider for it. It also checks that spawning one yields a TextureSheetParticle with
 * render type f_107430_, and that each texture its particle JSON names has a PNG on the classpath.
 * TestHost.client() runs first so that Minecraft.m_91087_() has a client to return.
 */
package net.taldator.adensadditions.particle;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.taldator.adensadditions.TestHost;
import org.junit.jupiter.api.Test;

class ParticleProviderTest {
    @Test
    void everyModParticleHasItsProviderAndItsArt() throws IOException {
        TestHost.client();
        Minecraft mc = Minecraft.m_91087_();
        for (var type : ModParticles.PARTICLE_TYPES.getEntries()) {
            assertInstanceOf(ModParticleProvider.class, mc.f_91061_.providers.get(type.get()));
            mc.f_91073_.m_7106_((SimpleParticleType) type.get(), 1, 2, 3, 0, 0.1, 0);
            // The last entry of the list is taken as the particle just spawned, so this relies on
            // spawning appending to the end.
            Particle made = mc.f_91061_.particles.get(mc.f_91061_.particles.size() - 1);
            assertInstanceOf(TextureSheetParticle.class, made);
            assertSame(ParticleRenderType.f_107430_, made.m_7556_());
            // A missing particle JSON makes getResourceAsStream return null and the reader
            // constructor throw. Each texture id is split into namespace and path to build its PNG
            // location under textures/particle.
            try (Reader r = new InputStreamReader(getClass().getResourceAsStream("/assets/adensadditions/particles/" + type.getId().m_135815_() + ".json"))) {
                for (JsonElement t : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("textures")) {
                    ResourceLocation tex = new ResourceLocation(t.getAsString());
                    assertNotNull(getClass().getResource("/assets/" + tex.m_135827_() + "/textures/particle/" + tex.m_135815_() + ".png"), tex.toString());
                }
            }
        }
    }
}
