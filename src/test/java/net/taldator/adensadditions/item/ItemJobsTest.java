/*
 * Runs the mod's items against a test server level and player, checking the health, effects,
 * sounds, particles and NBT each use leaves behind. JUnit makes a new instance per test, so the
 * field initialisers give each test its own level and player. run and fall tick the level in
 * bounded loops, so a stuck entity cannot hang a test. The level records the sounds and particles
 * sent to it, and sounds and the particle asserts read those records afterwards.
 */
package net.taldator.adensadditions.item;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.TierSortingRegistry;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.entity.custom.AberrationEntity;
import net.taldator.adensadditions.entity.custom.PeridotProjectileEntity;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;
import net.taldator.adensadditions.item.custom.AberrantSwordItem;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;
import org.junit.jupiter.api.Test;

class ItemJobsTest {
    ServerLevel l = TestHost.level();
    ServerPlayer p = TestHost.player(l, 0, 0, 0);
    MobEffect aberrant = ModEffects.ABERRANT.get(), negated = ModEffects.NEGATED_FALL.get(), crystallize = ModEffects.CRYSTALLIZE.get();

    LivingEntity spawn(EntityType<? extends LivingEntity> type, double z) {
        LivingEntity e = type.m_20615_(l);
        e.m_6034_(0, 0, z);
        l.m_7967_(e);
        return e;
    }

    <T extends Entity> T run(T e) {
        // Ticks at most 20 times, stopping early once m_213877_ is true for the entity.
        for (int i = 0; i < 20 && !e.m_213877_(); i++) l.tick();
        return e;
    }

    ItemStack hold(Item item, int count) {
        p.setItemInHand(MAIN_HAND, new ItemStack(item, count));
        return p.m_21205_();
    }

    InteractionResult useOn(Item item, BlockPos pos) {
        return item.m_6225_(new UseOnContext(p, MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false)));
    }

    void fall(int depth) {
        l.m_46597_(new BlockPos(0, (int) p.m_20186_() - depth, 0), Blocks.f_152490_.m_49966_());
        // Places the block depth blocks under the player's feet, then ticks up to 100 times until
        // m_20096_ is true.
        for (int i = 0; i < 100 && !p.m_20096_(); i++) l.tick();
    }

    /**
     * Matches by identity, so the argument must be the same registered sound instance.
     */
    long sounds(Object sound) { return l.sounds.stream().filter(o -> o.sound() == sound).count(); }

    @Test
    void thrownClumpHurtsAndTaintsWhatItHits() {
        LivingEntity t = spawn(EntityType.SLIME, 3);
        hold(ModItems.PERIDOT_COMPOSITE_CLUMP.get(), 2).m_41720_().m_7203_(l, p, MAIN_HAND);
        // The stack held two clumps and the throw takes one.
        assertEquals(1, p.m_21205_().m_41613_());
        // The thrown projectile is the third entity, after the player and the slime.
        run(l.entities().get(2));
        // The hit leaves the slime at 17 health with 300 ticks of aberrant, credited to the
        // thrower.
        assertEquals(List.of(17F, 300), List.of(t.m_21223_(), t.m_21124_(aberrant).m_19557_()));
        assertSame(p, t.m_21188_());
        assertTrue(l.sentParticles.stream().anyMatch(o -> o.options() == ModParticles.BONE_PARTICLES.get()));
        assertEquals(1, sounds(SoundEvents.f_215712_));

        Level c = TestHost.client().m_9236_();
        // On a client level, one tick of a fresh projectile spawns exactly two terra particles.
        new PeridotProjectileEntity(ModEntities.PERIDOT_PROJECTILE.get(), c).m_8119_();
        assertEquals(2, c.particles.stream().filter(o -> o.options() == ModParticles.TERRA_PARTICLES.get()).count());
    }

    @Test
    void clumpOnABlockInCreative() {
        // With f_35937_ set the throw does not spend the clump, so the count stays at 1.
        p.m_150110_().f_35937_ = true;
        p.m_6034_(0.5, 0, 0);
        l.m_46597_(new BlockPos(0, 1, 2), Blocks.f_152490_.m_49966_());
        hold(ModItems.PERIDOT_COMPOSITE_CLUMP.get(), 1).m_41720_().m_7203_(l, p, MAIN_HAND);
        assertEquals(1, p.m_21205_().m_41613_());
        // With only the player present, the projectile is entity 1; hitting the block removes it
        // with the sound but no bone particles.
        assertTrue(run(l.entities().get(1)).m_213877_());
        assertEquals(1, sounds(SoundEvents.f_215712_));
        assertTrue(l.sentParticles.stream().noneMatch(o -> o.options() == ModParticles.BONE_PARTICLES.get()));
    }

    @Test
    void stewNegatesFallsAndLeavesABowl() {
        hold(ModItems.TATTERED_STEW.get(), 1).m_41720_().m_7203_(l, p, MAIN_HAND);
        // After 32 ticks of use the stew is finished and a bowl is left in hand.
        for (int i = 0; i < 32; i++) l.tick();
        assertTrue(p.m_21205_().m_150930_(Items.f_42399_));
        assertEquals(List.of(2000, 200), List.of(p.m_21124_(negated).m_19557_(), p.m_21124_(aberrant).m_19557_()));
        fall(20);
        // Negated fall lasts 2000 ticks, so a 20-block fall costs nothing and health stays at 20.
        assertEquals(20, p.m_21223_());
    }

    @Test
    void skinTaintsAQuarterOfTheTimeAndFallsHurtWithoutNegatedFall() {
        int n = 0;
        // Each skin is finished and aberrant removed straight away, so each pass starts clean; a
        // quarter of 400 is 100, and 70 to 130 allows for chance.
        for (int i = 0; i < 400; i++) {
            ItemStack skin = new ItemStack(ModItems.TATTERED_SKIN.get());
            skin.m_41720_().m_5922_(skin, l, p);
            if (p.m_21195_(aberrant)) n++;
        }
        assertTrue(n > 70 && n < 130, "tainted " + n);
        fall(10);
        // Without negated fall, a 10-block fall lands with health below 20.
        assertTrue(p.m_20096_() && p.m_21223_() < 20);
    }

    @Test
    void shardShotAsArrowHalvesDamageAndStacksCrystallize() {
        LivingEntity t = spawn(EntityType.SLIME, 2);
        ItemStack shard = new ItemStack(ModItems.PERITHYST_SHARD.get());
        for (int i = 0; i < 2; i++) {
            Entity a = ((ArrowItem) shard.m_41720_()).m_6394_(l, shard, p);
            ((PerithystArrowEntity) a).m_6686_(0, 0, 1, 3, 0);
            // Each shard flies straight along z at speed 3 toward the slime two blocks away; the
            // second hit adds to the first's crystallize.
            l.m_7967_(a);
            run(a);
            // speed 3 times the halved base damage 1; then 99 left after the slime's own tick, plus 100
            assertEquals(i == 0 ? List.of(17F, 100, 0) : List.of(17F, 199, 1),
                    List.of(t.m_21223_(), t.m_21124_(crystallize).m_19557_(), t.m_21124_(crystallize).m_19564_()));
        }
    }

    @Test
    void shardArrowPickupAndScytheArrowsAfterALoad() {
        PerithystArrowEntity a = new PerithystArrowEntity(l, p), b = new PerithystArrowEntity(l, p);
        a.f_36703_ = b.f_36703_ = true;
        a.m_6123_(p);
        // A plain arrow is removed on pickup and puts a shard into inventory slot 0.
        assertTrue(a.m_213877_() && p.m_150109_().f_35974_.get(0).m_150930_(ModItems.PERITHYST_SHARD.get()));
        b.setFiredFromScythe(true);
        CompoundTag tag = new CompoundTag();
        // The scythe flag goes through NBT into a fresh arrow, so the check below proves it
        // survives a save and load: that arrow stays, and slot 1 stays empty.
        b.m_7380_(tag);
        PerithystArrowEntity c = new PerithystArrowEntity(ModEntities.PERITHYST_ARROW.get(), l);
        c.m_7378_(tag);
        c.m_6123_(p);
        assertFalse(c.m_213877_() || !p.m_150109_().f_35974_.get(1).m_41619_());
    }

    @Test
    void swordHitsChargeItAndWithVileTaintTheTarget() {
        LivingEntity t = spawn(EntityType.SLIME, 1);
        ItemStack s = hold(ModItems.ABERRANT_SWORD.get(), 1);
        s.m_41663_(ModEnchantments.VILE.get(), 1);
        // Seven hits give 70 charge at 10 per hit, with no ability sound.
        for (int i = 0; i < 7; i++) s.m_41720_().m_7579_(s, t, p);
        l.tick();
        assertEquals(List.of(70, 0L, 6.0), List.of(s.m_41783_().m_128451_("AberrantCharge"), sounds(ModSounds.ABERRANT_ABILITY.get()), p.m_21133_(Attributes.f_22281_)));
        // At 70 charge vile does not yet taint the target.
        assertFalse(t.m_21023_(aberrant));
        // The eighth hit, a real attack, brings charge to 80, plays the ability sound once and
        // gives 100 ticks of aberrant.
        p.attack(t);
        assertEquals(List.of(80, 1L, 100), List.of(s.m_41783_().m_128451_("AberrantCharge"), sounds(ModSounds.ABERRANT_ABILITY.get()), t.m_21124_(aberrant).m_19557_()));
        l.tick();
        // One tick later f_22281_ reads 9 instead of 6.
        assertEquals(9, p.m_21133_(Attributes.f_22281_));
    }

    @Test
    void swordCapGraceDecayToggleAndBar() {
        LivingEntity t = spawn(EntityType.SLIME, 1);
        AberrantSwordItem w = (AberrantSwordItem) ModItems.ABERRANT_SWORD.get();
        p.setShiftKeyDown(true);
        hold(w, 1);
        // Sneak-use without vile fails with this message key.
        assertEquals(InteractionResult.FAIL, w.m_7203_(l, p, MAIN_HAND).getResult());
        assertEquals("message.adensadditions.aberrant_sword.requires_vile", p.messages.get(0).getString());
        ItemStack s = hold(w, 1);
        s.m_41663_(ModEnchantments.VILE.get(), 1);
        s.m_41663_(ModEnchantments.FRENZY.get(), 2);
        // m_142522_ is false while the stack has no charge.
        assertFalse(w.m_142522_(s));
        for (int i = 0; i < 5; i++) w.m_7579_(s, t, p);
        l.tick();
        // Five hits with frenzy 2 raise f_22283_ from 4 - 2.4 = 1.6 by 0.5 * 0.4, giving 1.8.
        assertEquals(4 - 2.4 + 0.5 * 0.4, p.m_21133_(Attributes.f_22283_), 1e-6);
        // At 50 charge, m_142158_ gives 7 and m_142159_ gives 0xd8708e.
        assertEquals(List.of(7, 0xd8708e), List.of(w.m_142158_(s), w.m_142159_(s)));
        for (int i = 0; i < 6; i++) w.m_7579_(s, t, p);
        // Six more hits reach the cap of 100 charge, the target has 400 ticks of aberrant, and the
        // colour turns to 0xb2cf2e.
        assertEquals(List.of(100, 400, 0xb2cf2e), List.of(s.m_41783_().m_128451_("AberrantCharge"), t.m_21124_(aberrant).m_19557_(), w.m_142159_(s)));
        t.m_7292_(new MobEffectInstance(aberrant, 2350));
        w.m_7579_(s, t, p);
        // A hit on a 2350-tick effect stops at 2400, the effect's cap.
        assertEquals(2400, t.m_21124_(aberrant).m_19557_());

        // Use toggles tainting off: the colour becomes 0x7aa829 and hits give no aberrant, until a
        // second use turns it back on.
        w.m_7203_(l, p, MAIN_HAND);
        t.m_21195_(aberrant);
        w.m_7579_(s, t, p);
        assertEquals(0x7aa829, w.m_142159_(s));
        assertFalse(t.m_21023_(aberrant));
        w.m_7203_(l, p, MAIN_HAND);
        w.m_7579_(s, t, p);
        assertTrue(t.m_21023_(aberrant));
        // For 100 inventory ticks a full charge holds; over the next 20 it drops by one, to 99.
        for (int i = 0; i < 100; i++) w.m_6883_(s, l, p, 0, true);
        assertEquals(100, s.m_41783_().m_128451_("AberrantCharge"));
        for (int i = 0; i < 20; i++) w.m_6883_(s, l, p, 0, true);
        assertEquals(99, s.m_41783_().m_128451_("AberrantCharge"));
    }

    @Test
    void compositeSetKeepsNegatedFall() {
        var pieces = List.of(ModItems.COMPOSITE_BOOTS, ModItems.COMPOSITE_LEGGINGS, ModItems.COMPOSITE_CHESTPLATE, ModItems.COMPOSITE_HELMET);
        // EquipmentSlot.values() from index 2 is FEET, LEGS, CHEST, HEAD, the same order as
        // pieces.
        for (int i = 0; i < 4; i++) p.setItemSlot(EquipmentSlot.values()[i + 2], new ItemStack(pieces.get(i).get()));
        l.tick();
        // The full set gives negated fall with duration -1, and it is gone one tick after the
        // helmet comes off.
        assertEquals(-1, p.m_21124_(negated).m_19557_());
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
        l.tick();
        assertFalse(p.m_21023_(negated));
        // a negated fall from elsewhere is kept
        p.m_7292_(new MobEffectInstance(negated, 200));
        l.tick();
        assertTrue(p.m_21023_(negated));
    }

    @Test
    void peridotMakesPasteAndPasteTurnsAmethyst() {
        LivingEntity slime = spawn(EntityType.SLIME, 5), zombie = spawn(EntityType.ZOMBIE, 9);
        ItemStack peridot = hold(ModItems.PERIDOT.get(), 3);
        Item item = peridot.m_41720_();
        // Peridot works on the living slime only; the zombie and the dead slime give PASS, so just
        // one of three is spent.
        assertEquals(InteractionResult.CONSUME, item.m_6880_(peridot, p, slime, MAIN_HAND));
        assertEquals(InteractionResult.PASS, item.m_6880_(peridot, p, zombie, MAIN_HAND));
        slime.setHealth(0);
        assertEquals(InteractionResult.PASS, item.m_6880_(peridot, p, slime, MAIN_HAND));
        assertEquals(2, peridot.m_41613_());
        // Exactly one paste drops, at the slime's z of 5.
        assertEquals(List.of(5.0), l.entities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().m_150930_(ModItems.PERIDOT_PASTE.get())).map(Entity::m_20189_).toList());

        BlockPos pos = new BlockPos(0, -5, 0);
        Item paste = hold(ModItems.PERIDOT_PASTE.get(), 3).m_41720_();
        // The cluster faces down and has f_152005_ true; the paste must carry both properties over
        // to the large perithyst cluster.
        l.m_46597_(pos, Blocks.f_152493_.m_49966_().m_61124_(AmethystClusterBlock.f_152006_, Direction.DOWN).m_61124_(AmethystClusterBlock.f_152005_, true));
        assertEquals(InteractionResult.SUCCESS, useOn(paste, pos));
        BlockState b = l.m_8055_(pos);
        assertEquals(List.of(ModBlocks.LARGE_PERITHYST_CLUSTER.get(), Direction.DOWN, true), List.of(b.m_60734_(), b.m_61143_(AmethystClusterBlock.f_152006_), b.m_61143_(AmethystClusterBlock.f_152005_)));
        // The cluster is now perithyst, so a second use passes and spends nothing, leaving 2 of 3.
        assertEquals(InteractionResult.PASS, useOn(paste, pos));
        assertEquals(2, p.m_21205_().m_41613_());
    }

    @Test
    void spawnEggSpawnsAndTiersSortAboveDiamondAndRepair() {
        useOn(hold(ModItems.ABERRATION_SPAWN_EGG.get(), 1).m_41720_(), new BlockPos(3, 0, 0));
        // Used on block 3,0,0 with face UP, the egg spawns at x 3.5 and y 1: the block's centre,
        // one block above.
        assertTrue(l.entities().stream().anyMatch(e -> e instanceof AberrationEntity && e.m_20185_() == 3.5 && e.m_20186_() == 1));
        List<Tier> tiers = TierSortingRegistry.getSortedTiers();
        int diamond = tiers.indexOf(Tiers.DIAMOND);
        assertTrue(tiers.indexOf(ModToolTiers.PERITHYST) > diamond && tiers.indexOf(ModToolTiers.ABERRANT) > diamond);
        ItemStack shard = new ItemStack(ModItems.PERITHYST_SHARD.get()), plates = new ItemStack(ModItems.TATTERED_PLATES.get());
        Item scythe = ModItems.PERITHYST_SCYTHE_V2.get(), sword = ModItems.ABERRANT_SWORD.get();
        // The scythe repairs with shards and the sword with tattered plates, never the other way
        // round.
        assertEquals(List.of(true, false, true, false), List.of(scythe.m_6832_(new ItemStack(scythe), shard), scythe.m_6832_(new ItemStack(scythe), plates),
                sword.m_6832_(new ItemStack(sword), plates), sword.m_6832_(new ItemStack(sword), shard)));
    }

    @Test
    void creativeTabListsTheEntriesInOrder() {
        // The tab's items must appear in exactly this order, compared by each item's toString.
        assertEquals(List.of(("peridot_composite_block peridot_composite_bricks peridot_composite_brick_stairs peridot_composite_brick_slab"
                + " peridot_composite_brick_wall peridot_composite_tiles peridot_composite_tile_stairs peridot_composite_tile_slab"
                + " peridot_composite_tile_wall chiseled_peridot_composite_bricks peridot_composite_lantern peridot_composite_fence"
                + " peridot_composite_door peridot_composite_trapdoor composite_conductor energized_copper_conductor composite_helmet composite_chestplate composite_leggings composite_boots"
                + " peridot_composite peridot_composite_clump lightning_bottle calcite_altar_block sand_peridot_ore red_sand_peridot_ore clay_peridot_ore"
                + " peridot_block peridot peridot_paste perithyst_block budding_perithyst small_perithyst_cluster medium_perithyst_cluster"
                + " large_perithyst_cluster perithyst_cluster perithyst_shard perithyst_scythe ancient_perennial tattered_stew"
                + " aberration_spawn_egg aberrant_sword tattered_skin tattered_plates tattered_plate_bricks tattered_plate_brick_stairs"
                + " tattered_plate_brick_slab tattered_plate_brick_wall").split(" ")),
                ModCreativeModeTabs.PERIDOT_TAB.get().getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList());
    }
}
