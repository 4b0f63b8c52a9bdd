/*
 * Exercises three mixin-driven behaviours through the loaded game: which baked model the item
 * renderer picks for a crossbow stack, the tint item colours give trimmed armor, and the particle
 * a sweeping attack sends. Each test loads through TestHost and builds stacks with hand-written
 * NBT; the crossbow helper writes a Charged flag and a ChargedProjectiles compound holding one
 * item id. The model test plants a marker model under the vanilla id and removes it in finally,
 * since the model manager is shared with later tests.
 */
package net.taldator.adensadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import org.junit.jupiter.api.Test;

// The mixin package itself may hold no other class, so the mixins' tests live here.
class MixinJobsTest {
    /**
     * Builds an Items.f_42717_ stack whose tag holds Charged and, under key "0" of
     * ChargedProjectiles, the registry id of loaded; for example crossbow(false, shardItem) still
     * records the shard's id, which the uncharged case below relies on.
     */
    static ItemStack crossbow(boolean charged, Item loaded) {
        ItemStack bow = new ItemStack(Items.f_42717_);
        CompoundTag projectiles = new CompoundTag();
        projectiles.m_128359_("0", ForgeRegistries.ITEMS.getKey(loaded).toString());
        bow.m_41784_().m_128379_("Charged", charged);
        bow.m_41784_().m_128365_("ChargedProjectiles", projectiles);
        return bow;
    }

    @Test
    void shardLoadedCrossbowShowsTheModsShardModelOnlyWhenLoaded() {
        TestHost.load();
        ModelManager manager = Minecraft.m_91087_().m_91304_();
        ItemRenderer renderer = Minecraft.m_91087_().m_91291_();
        // An empty anonymous model serves as a marker: assertSame can only match it when the
        // renderer used whatever is stored under the vanilla id.
        BakedModel vanilla = new BakedModel() { };
        BakedModel shard = manager.m_119422_(new ModelResourceLocation("adensadditions", "crossbow_shard_loaded", "inventory"));
        // Requires the shard model to differ from what m_119409_ returns, so the first assertSame
        // below cannot be met by that shared model.
        assertNotSame(manager.m_119409_(), shard);
        ModelResourceLocation vanillaId = new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(Items.f_42717_), "inventory");
        manager.models.put(vanillaId, vanilla);
        Item shardItem = ModItems.PERITHYST_SHARD.get();
        // Only a charged stack with the shard as its projectile may get the shard model; another
        // projectile, an uncharged stack with the shard recorded, and a stack with no tag must all
        // get the marker.
        try {
            assertSame(shard, renderer.m_174264_(crossbow(true, shardItem), null, null, 0));
            assertSame(vanilla, renderer.m_174264_(crossbow(true, ModItems.PERIDOT.get()), null, null, 0));
            assertSame(vanilla, renderer.m_174264_(crossbow(false, shardItem), null, null, 0));
            assertSame(vanilla, renderer.m_174264_(new ItemStack(Items.f_42717_), null, null, 0));
        } finally {
            // Removing the marker in finally keeps a failed assertion from leaving it in the
            // shared manager's map.
            manager.models.remove(vanillaId);
        }
    }

    @Test
    void trimmedArmorTintsLayerOneInTheMaterialsColour() {
        TestHost.load();
        ItemColors colors = Minecraft.m_91087_().itemColors();
        // minecraft:gold maps to -1, so a material outside the mod must leave layer one untinted,
        // while each of the three mod materials gives its own RGB value.
        Map<String, Integer> tints = Map.of("adensadditions:peridot", 0xA5C70E, "adensadditions:composite", 0x2B4A00,
                "adensadditions:perithyst", 0xDD96D3, "minecraft:gold", -1);
        int armors = 0;
        // Every registered ArmorItem is checked, not only the mod's, so the expected tint depends
        // on the Trim tag alone.
        for (Item item : ForgeRegistries.ITEMS) {
            if (!(item instanceof ArmorItem)) continue;
            armors++;
            // Without a Trim tag layer one is -1; with one, layer zero must stay -1 for every
            // material.
            assertEquals(-1, colors.m_92676_(new ItemStack(item), 1));
            for (Map.Entry<String, Integer> tint : tints.entrySet()) {
                ItemStack stack = new ItemStack(item);
                CompoundTag trim = new CompoundTag();
                trim.m_128359_("material", tint.getKey());
                stack.m_41784_().m_128365_("Trim", trim);
                assertEquals(tint.getValue(), colors.m_92676_(stack, 1), item + " " + tint.getKey());
                assertEquals(-1, colors.m_92676_(stack, 0));
            }
        }
        // Guards that the loop saw armor at all; with no ArmorItem every check above would pass
        // with nothing tested.
        assertTrue(armors >= 4);
    }

    @Test
    void scytheSweepSendsThePerithystSweepInsteadOfVanillas() {
        ServerLevel level = TestHost.level();
        level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_152497_.m_49966_());
        level.m_46597_(new BlockPos(0, 63, 2), Blocks.f_152497_.m_49966_());
        ServerPlayer player = TestHost.player(level, 0.5, 64, 0.5);
        player.m_8119_();
        player.m_8119_();
        // The aberrant sword is the control: it must still send the vanilla SWEEP_ATTACK, while
        // the scythe must send PERITHYST_SWEEP, and exactly one of the two per swing.
        for (Item weapon : List.of(ModItems.PERITHYST_SCYTHE_V2.get(), ModItems.ABERRANT_SWORD.get())) {
            Zombie target = EntityType.ZOMBIE.m_20615_(level);
            target.m_6034_(0.5, 64, 2.5);
            level.m_7967_(target);
            player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
            // Clearing the recorded particles per weapon keeps the first swing's sweep from
            // counting toward the second.
            level.sentParticles.clear();
            player.attack(target);
            // Filtering to the two sweep types ignores any other particles the hit sends.
            List<ServerLevel.SentParticles> sweeps = level.sentParticles.stream()
                    .filter(p -> p.options() == ModParticles.PERITHYST_SWEEP.get() || p.options() == ParticleTypes.SWEEP_ATTACK).toList();
            assertEquals(1, sweeps.size(), weapon.toString());
            ServerLevel.SentParticles sweep = sweeps.get(0);
            assertSame(weapon == ModItems.ABERRANT_SWORD.get() ? ParticleTypes.SWEEP_ATTACK : ModParticles.PERITHYST_SWEEP.get(), sweep.options());
            // The sweep is expected at x 0.5 and halfway between the player's z 0.5 and the
            // target's z 2.5: (0.5 + 2.5) / 2 = 1.5; its height must equal the player's
            // m_20227_(0.5).
            assertEquals(0.5, sweep.x(), 1e-6);
            assertEquals(1.5, sweep.z(), 1e-6);
            assertEquals(player.m_20227_(0.5), sweep.y(), 1e-6);
        }
    }
}
