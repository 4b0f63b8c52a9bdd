/*
 * Spawns the mod's mobs on blocks in a server level with players around them and ticks only the
 * mob under test, checking targeting, attack timing, worship, pacifying and death effects. spawn()
 * sets a block under each mob, player() can dress a player in the full composite armor set and
 * give a held item, and tick() and tickUntil() advance one entity, the latter failing after 300
 * ticks if its condition never holds. The last test ticks the whole level so a projectile can fly
 * and kill a zombie that turns into a sightseer.
 */
package net.taldator.adensadditions.entity.custom;

import static net.taldator.adensadditions.entity.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.sound.ModSounds;
import org.junit.jupiter.api.Test;

class MobTest {
    ServerLevel level = TestHost.level();

    // each stands on a block, so a mob ticked alone stays put
    <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, 0, z);
        // The block goes at y -1 under the floored x and z, e.g. x 1.5 puts it at block 1.
        level.m_46597_(new BlockPos((int) Math.floor(x), -1, (int) Math.floor(z)), Blocks.f_152490_.m_49966_());
        level.m_7967_(e);
        return e;
    }

    ServerPlayer player(double x, double z, boolean fullSet, Item held) {
        ServerPlayer p = TestHost.player(level, x, 0, z);
        if (fullSet) {
            List<Item> set = List.of(ModItems.COMPOSITE_BOOTS.get(), ModItems.COMPOSITE_LEGGINGS.get(), ModItems.COMPOSITE_CHESTPLATE.get(), ModItems.COMPOSITE_HELMET.get());
            // Slots 2 to 5 of the slot enum are feet, legs, chest and head, matched to boots,
            // leggings, chestplate and helmet in that order.
            for (int i = 0; i < 4; i++) p.setItemSlot(EquipmentSlot.values()[i + 2], new ItemStack(set.get(i)));
        }
        if (held != null) p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        return p;
    }

    static void tick(LivingEntity e, int n) {
        for (int i = 0; i < n; i++) e.m_8119_();
    }

    static void tickUntil(LivingEntity e, BooleanSupplier done) {
        // Stops as soon as the condition holds, so the ticks that follow in a test are counted
        // from the first tick it was true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) e.m_8119_();
        assertTrue(done.getAsBoolean());
    }

    @Test
    void aberrationWindsUpTwentyTicksAndLandsAberrantAtTheTwelfth() {
        AberrationEntity a = spawn(ABERRATION.get(), 0, 0);
        ServerPlayer p = player(1.5, 0, false, null);
        tickUntil(a, a::isAttacking);
        assertSame(p, a.m_5448_());
        tick(a, 11);
        // Eleven ticks into the swing the player is still untouched.
        assertEquals(20, p.m_21223_());
        tick(a, 1);
        // The twelfth tick deals 7.5 damage, the attack value set on the aberration, and applies
        // aberrant for 100 ticks.
        assertEquals(12.5F, p.m_21223_());
        assertEquals(100, p.m_21124_(ModEffects.ABERRANT.get()).m_19557_());
        tick(a, 7);
        assertTrue(a.isAttacking());
        tick(a, 1);
        // The attacking flag clears on the twentieth tick of the swing.
        assertFalse(a.isAttacking());
    }

    @Test
    void aberrationTargetsLuresAndIsPacifiedByStew() {
        AberrationEntity a = spawn(ABERRATION.get(), 0, 0);
        // Reads six attributes off a fresh aberration, e.g. 7.5 for the attack value that hits the
        // player for 7.5 in the wind-up test.
        assertEquals(List.of(25.0, 20.0, 0.25, 1.0, 7.5, 25.0), List.of(Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22279_,
                Attributes.f_22282_, Attributes.f_22278_, Attributes.f_22277_).stream().map(a::m_21133_).toList());
        spawn(ABERRATION.get(), 2, 0);
        ServerPlayer armored = player(3, 0, true, ModItems.PERITHYST_SHARD.get());
        Zombie z = spawn(EntityType.ZOMBIE, 0, 5);
        tick(a, 100);
        assertSame(z, a.m_5448_());
        // The zombie 5 blocks away becomes the attack target while navigation heads for the
        // armored player holding a shard, who is lured rather than fought; the other aberration 2
        // blocks away is left alone.
        assertSame(armored, a.m_21573_().getTargetEntity());
        // a nearer shard holder outside the set does not lure it: it is fought
        ServerPlayer bare = player(-2.5, 0, false, ModItems.PERITHYST_SHARD.get());
        tickUntil(a, () -> bare.m_21223_() < 20);

        bare.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TATTERED_STEW.get()));
        a.m_6071_(bare, InteractionHand.MAIN_HAND);
        // Using stew on it pacifies it, takes the stew from a survival hand and clears the current
        // target.
        assertTrue(a.isPacified() && bare.m_21205_().m_41619_());
        assertNull(a.m_5448_());
        tick(a, 100);
        // After 100 ticks pacified, it has taken the zombie as its target again.
        assertSame(z, a.m_5448_());
        CompoundTag tag = new CompoundTag();
        a.m_7380_(tag);
        AberrationEntity loaded = ABERRATION.get().m_20615_(level);
        loaded.m_7378_(tag);
        // The pacified state is written to the saved tag and read back into a fresh entity.
        assertTrue(loaded.isPacified());

        ServerPlayer creative = player(41, 0, false, ModItems.TATTERED_STEW.get());
        creative.m_150110_().f_35937_ = true;
        loaded.m_6071_(creative, InteractionHand.MAIN_HAND);
        // With the player's flag set true, interacting leaves the one stew in hand.
        assertEquals(1, creative.m_21205_().m_41613_());
    }

    @Test
    void aberrationWorshipsSlowsTheUnsparedThenRests() {
        AberrationEntity a = spawn(ABERRATION.get(), 0, 0);
        ServerPlayer p = player(11, 0, false, null);
        List<LivingEntity> slowed = List.of(p, spawn(EntityType.ZOMBIE, 0, 5));
        List<LivingEntity> spared = List.of(a, spawn(ABERRATION.get(), 0, -3), player(-6, 0, true, null), spawn(EntityType.ZOMBIE, 0, 13));
        tickUntil(a, a::isWorshiping);
        // Worship starts with the player 11 blocks away as the target and plays the worship sound.
        assertSame(p, a.m_5448_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.SIGHTSEER_WORSHIP.get()));
        for (LivingEntity e : slowed) {
            // The unspared get slowness for 300 ticks at amplifier 1, i.e. the player 11 blocks
            // away and the zombie 5 away.
            assertEquals(List.of(300, 1), List.of(e.m_21124_(MobEffects.f_19597_).m_19557_(), e.m_21124_(MobEffects.f_19597_).m_19564_()));
        }
        // No slowness reaches aberrations, the player in the full set or the zombie 13 blocks
        // away.
        for (LivingEntity e : spared) assertFalse(e.m_21023_(MobEffects.f_19597_));
        tick(a, 39);
        assertTrue(a.isWorshiping());
        tick(a, 1);
        // Worship lasts 40 ticks from the tick it began.
        assertFalse(a.isWorshiping());
        tick(a, 299);
        assertFalse(a.isWorshiping());
        tick(a, 1);
        // After ending it rests exactly 300 ticks before worshiping again.
        assertTrue(a.isWorshiping());
    }

    @Test
    void deadAberrationExplodesAfterFortyTicks() {
        AberrationEntity a = spawn(ABERRATION.get(), 0, 0);
        // 100 damage is far beyond its 25 health, so this kills it and starts the death timer.
        a.m_6469_(level.m_269111_().m_269425_(), 100);
        List<LivingEntity> near = List.of(player(3, 0, true, null), spawn(EntityType.ZOMBIE, 0, 2));
        List<LivingEntity> far = List.of(player(4, 0, false, null), spawn(ABERRATION.get(), 0, -4));
        tick(a, 39);
        assertFalse(a.m_213877_());
        // Through 39 ticks nothing near has been hurt.
        assertTrue(near.stream().allMatch(e -> e.m_21223_() == e.m_21233_()));
        tick(a, 1);
        assertTrue(a.m_213877_());
        // On the fortieth tick it is removed and deals 10 to everything near, the armored player
        // at 3 blocks included.
        for (LivingEntity e : near) assertEquals(e.m_21233_() - 10, e.m_21223_());
        // Entities at 4 blocks keep full health, whether players or aberrations.
        for (LivingEntity e : far) assertEquals(e.m_21233_(), e.m_21223_());
    }

    @Test
    void sightseerHoldsItsAttackingFlagThroughTheSwing() {
        SightseerEntity s = spawn(SIGHTSEER.get(), 0, 0);
        // The sightseer's attribute values, the first being its maximum health of 30.
        assertEquals(List.of(30.0, 0.15, 20.0), List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_).stream().map(s::m_21133_).toList());
        ServerPlayer p = player(1.5, 0, false, null);
        tickUntil(s, s::isAttacking);
        assertSame(p, s.m_5448_());
        tick(s, 12);
        // The twelfth tick of the swing deals 5 damage, taking the player from 20 to 15.
        assertEquals(15, p.m_21223_());
        tick(s, 7);
        assertTrue(s.isAttacking());
        tick(s, 1);
        // Like the aberration, the attacking flag clears on the twentieth tick.
        assertFalse(s.isAttacking());
    }

    @Test
    void zombieKilledByAClumpBecomesASightseerWhereItStood() {
        Zombie z = spawn(EntityType.ZOMBIE, 0, 3);
        // Sets yaw 120 and pitch 15 on the zombie so the sightseer's copied rotation can be told
        // apart from the defaults.
        z.m_7678_(0, 0, 3, 120, 15);
        z.setHealth(3);
        PeridotProjectileEntity clump = new PeridotProjectileEntity(level, player(0, 0, false, null));
        // The clump is fired along +z at speed 1.5 from the player at the origin toward the zombie
        // 3 blocks away.
        clump.m_6686_(0, 0, 1, 1.5F, 0);
        level.m_7967_(clump);
        // Ticks the whole level, stopping once the zombie dies or after 5 ticks.
        for (int i = 0; i < 5 && z.m_6084_(); i++) level.tick();
        List<Entity> spawned = level.entities().stream().filter(e -> e instanceof SightseerEntity || e instanceof AberrationEntity).toList();
        assertEquals(1, spawned.size());
        Entity s = spawned.get(0);
        assertInstanceOf(SightseerEntity.class, s);
        // Exactly one new mob appears, a sightseer, at the zombie's position 0, 0, 3 with its yaw
        // 120 and pitch 15.
        assertEquals(List.of(0.0, 0.0, 3.0, 120F, 15F), List.of(s.m_20185_(), s.m_20186_(), s.m_20189_(), s.m_146908_(), s.m_146909_()));
    }
}
