/*
 * Checks that loading the mod fills its registers, then that a separate JVM started as a dedicated
 * server loads it. The first test loads through TestHost, walks ten deferred registers requiring
 * each to be non-empty with every entry present, then compares block ids against the item
 * registry. The second spawns a child java process on the current class path and system class
 * loader and reads its merged output until it exits.
 */
package net.taldator.adensadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.dimension.ModSoundEvents;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.item.ModCreativeModeTabs;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.loot.ModLootModifiers;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingFillsEveryRegisterOfTheMod() {
        // Loading comes first so the registers below have been filled before they are read.
        TestHost.load();
        List<DeferredRegister<?>> registers = List.of(ModBlocks.BLOCKS, ModItems.ITEMS, ModCreativeModeTabs.CREATIVE_MODE_TABS,
                ModEntities.ENTITY_TYPES, ModSounds.SOUND_EVENTS, ModSoundEvents.SOUND_EVENTS, ModParticles.PARTICLE_TYPES,
                ModEffects.MOB_EFFECTS, ModEnchantments.ENCHANTMENTS, ModLootModifiers.LOOT_MODIFIER_SERIALIZERS);
        for (DeferredRegister<?> register : registers) {
            // An empty register fails here; without this check the inner loop would pass with no
            // entries at all.
            assertTrue(register.getEntries().size() > 0);
            for (RegistryObject<?> entry : register.getEntries()) {
                assertTrue(entry.isPresent(), entry.getId() + " was not registered");
            }
        }
        // each block but the potted flower has its block item under the same id
        for (RegistryObject<?> block : ModBlocks.BLOCKS.getEntries()) {
            // Both sides are booleans, so the check runs both ways: an ordinary block with no item
            // under its id fails, and an item registered as potted_ancient_perennial fails too.
            assertEquals(!block.getId().m_135815_().equals("potted_ancient_perennial"), ForgeRegistries.ITEMS.containsKey(block.getId()));
        }
    }

    @Test
    void aDedicatedServerLoadsTheMod() throws Exception {
        // Reuses this JVM's java binary, class path and system class loader so the child sees the
        // same classes as the test; the only argument given to Launcher is server.
        Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-Djava.system.class.loader=" + System.getProperty("java.system.class.loader"),
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName(), "server").redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so the child cannot stall on a full pipe;
        // stderr is merged into the same stream.
        String out = new String(server.getInputStream().readAllBytes());
        // A nonzero exit fails with the whole server output as the message, and that output must
        // also contain the DEDICATED_SERVER load line.
        assertEquals(0, server.waitFor(), out);
        assertTrue(out.contains("Loaded adensadditions as DEDICATED_SERVER"), out);
    }
}
