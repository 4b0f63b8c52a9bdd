/*
 * Exercises the scythe end to end in a test world. Each test builds a fresh player and stack with
 * hold, then drives use, release and level ticks by hand. It reads back velocity, charge count,
 * cooldown, damage, tooltip lines, sounds, particles and drops. The fields l and S are shared by
 * all the helpers, while p and s are replaced on each hold call, so any helper that reads p or s
 * needs hold to have run first. Timing checks count ticks exactly, so adding or dropping a tick
 * call shifts every later assertion in that test.
 */
package net.taldator.adensadditions.item.scythe;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScytheTest {
    /**
     * l is the level that every helper ticks and spawns into. S is cast from the registry entry,
     * which throws ClassCastException if that entry is not a PerithystScytheItem.
     */
    ServerLevel l = TestHost.level();
    PerithystScytheItem S = (PerithystScytheItem) ModItems.PERITHYST_SCYTHE_V2.get();
    ServerPlayer p;
    ItemStack s;

    /** A player in the air holding a scythe with Accelerate, Overcharge, Fracture, Volley at these levels. */
    void hold(int... levels) {
        p = TestHost.player(l, 0, 0, 0);
        s = new ItemStack(S);
        var e = List.of(ModEnchantments.ACCELERATE, ModEnchantments.OVERCHARGE, ModEnchantments.FRACTURE, ModEnchantments.VOLLEY);
        // levels must hold at least four values or this loop throws
        // ArrayIndexOutOfBoundsException. levels[i] goes with e.get(i), so hold(1, 0, 1, 0) pairs
        // 1 with ACCELERATE and FRACTURE, and the zero levels are still passed on.
        for (int i = 0; i < 4; i++) s.m_41663_(e.get(i).get(), levels[i]);
        p.setItemInHand(MAIN_HAND, s);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) l.tick();
    }

    /**
     * The number of ticks held before release decides the dash speed the tests expect: 15 ticks
     * gives 1.5 * 1.15 forward and 40 ticks gives 2 * 1.15.
     */
    void dash(int held) {
        S.m_7203_(l, p, MAIN_HAND);
        tick(held);
        p.releaseUsingItem();
    }

    boolean cooling() { return p.m_36335_().m_41519_(S); }

    LivingEntity slime(double z) {
        LivingEntity e = EntityType.SLIME.m_20615_(l);
        e.m_6034_(0, 0, z);
        l.m_7967_(e);
        return e;
    }

    /**
     * Every modifier the scythe reports for the main hand is added onto a fresh instance with base
     * 0, so the returned value is the modifiers' total alone.
     */
    double modifier(Attribute a) {
        AttributeInstance i = new AttributeInstance(a, 0);
        S.getAttributeModifiers(EquipmentSlot.MAINHAND, s).get(a).forEach(i::m_22118_);
        return i.getValue();
    }

    /** Trail particles sent at the player in one tick (dashers of other levels send here too). */
    long trail() {
        // The point is captured before the tick, at half of p.m_20206_() above m_20186_. Only mod
        // particles sent at exactly that point are counted, so a player who moves during the tick
        // counts 0.
        double x = p.m_20185_(), y = p.m_20186_() + (double) p.m_20206_() / 2, z = p.m_20189_();
        l.sentParticles.clear();
        l.tick();
        return l.sentParticles.stream().filter(o -> o.options() == ModParticles.PERITHYST_PARTICLES.get() && o.x() == x && o.y() == y && o.z() == z).count();
    }

    /** Dashers would trail particles into other tests' levels. */
    @AfterEach
    void leave() { l.entities().forEach(Entity::m_146870_); }

    @Test
    void releasingUseDashesArmsFractureAndSpendsACharge() {
        hold(1, 0, 1, 0);
        dash(15);
        assertEquals(1.5 * 1.15, p.getDeltaMovement().f_82481_, 1e-5);
        // Right after release the scythe must already be in use-state true and have fracture_ready
        // set in its tag.
        assertTrue(p.m_21209_() && s.m_41783_().m_128471_("fracture_ready"));
        assertEquals(1, S.getCharges(s));
        // The cooldown ends exactly 10 ticks after release: still on after 9, off after the 10th.
        tick(9);
        assertTrue(cooling());
        tick(1);
        assertFalse(cooling());
    }

    @Test
    void chargesComeBackAndOverchargePaysWithAShard() {
        hold(1, 0, 0, 0);
        dash(40);
        assertEquals(2 * 1.15, p.getDeltaMovement().f_82481_, 1e-5);
        // The spent charge returns exactly 100 ticks after the dash: 99 ticks leaves 1, the 100th
        // restores 2.
        tick(99);
        assertEquals(1, S.getCharges(s));
        tick(1);
        assertEquals(2, S.getCharges(s));
        // Two more dashes spend both charges, so a further use is refused with FAIL.
        dash(10);
        tick(10);
        dash(10);
        assertEquals(InteractionResult.FAIL, S.m_7203_(l, p, MAIN_HAND).getResult());
        // empty: long cooldown 320 - 40, then all charges at once
        tick(279);
        assertTrue(S.getCharges(s) == 0 && cooling());
        tick(1);
        assertTrue(S.getCharges(s) == 2 && !cooling());

        hold(0, 1, 0, 0);
        // Slot 5 of f_35974_ gets 2 shards; after one Overcharge dash both the charges and the
        // shards read 1.
        p.m_150109_().f_35974_.set(5, new ItemStack(ModItems.PERITHYST_SHARD.get(), 2));
        dash(1);
        assertEquals(List.of(1, 1), List.of(S.getCharges(s), p.m_150109_().f_35974_.get(5).m_41613_()));
        tick(10);
        p.m_150109_().f_35974_.set(5, ItemStack.f_41583_);
        dash(1);
        // With slot 5 emptied this dash takes the last charge. The cooldown still holds 319 ticks
        // after release and clears on the 320th, unlike the Accelerate case above, which cleared
        // 280 ticks after release.
        tick(319);
        assertTrue(S.getCharges(s) == 0 && cooling());
        tick(1);
        assertFalse(cooling());
    }

    @Test
    void fractureHitsOnceAndASneakingSwingFiresAVolley() {
        hold(1, 0, 1, 1);
        LivingEntity a = slime(1), b = slime(1);
        dash(1);
        tick(1);
        // attack 1 + 7 + 3.5 shown, plus the bonus (1 + 7) * 0.5
        p.attack(a);
        assertEquals(20 - 11.5F - 4F, a.m_21223_(), 1e-4);
        assertFalse(s.m_41783_().m_128471_("fracture_ready"));
        tick(1);
        // fracture_ready is now cleared, so b takes only 1 + 7 = 8 of its 20 and is left at 12.
        p.attack(b);
        assertEquals(12, b.m_21223_());

        tick(10);
        // A plain swing comes first, then one with shift held. Only the sneaking swing is expected
        // to leave two non-pickup arrows mirrored in x. The dash took one of the two charges and
        // the volley takes the other, leaving 0.
        p.m_6674_(MAIN_HAND);
        p.setShiftKeyDown(true);
        p.m_6674_(MAIN_HAND);
        List<Entity> bolts = l.entities().stream().filter(e -> e instanceof PerithystArrowEntity o && o.f_36705_ == AbstractArrow.Pickup.DISALLOWED).toList();
        assertEquals(2, bolts.size());
        assertEquals(-bolts.get(0).getDeltaMovement().f_82479_, bolts.get(1).getDeltaMovement().f_82479_, 1e-6);
        assertEquals(0, S.getCharges(s));
    }

    @Test
    void modifiersBarTooltipSwingSoundAndTrail() {
        hold(1, 0, 1, 0);
        // Before any dash the modifiers total attack 7, reach 2 and speed -2.4, and m_142522_ is
        // false.
        assertEquals(List.of(7.0, 2.0), List.of(modifier(Attributes.f_22281_), modifier(ForgeMod.ENTITY_REACH.get())));
        assertEquals(-2.4, modifier(Attributes.f_22283_), 1e-6);
        assertFalse(S.m_142522_(s));
        dash(1);
        // After the dash attack reads 10.5, that is 3.5 above the base 7, the same 3.5 seen in the
        // fracture hit below.
        assertEquals(10.5, modifier(Attributes.f_22281_));
        assertTrue(S.m_142522_(s));
        assertEquals(7, S.m_142158_(s));

        List<Component> lines = new ArrayList<>();
        // Both calls fill one list. The plain call adds header_default and details_default; the
        // shifted call adds header_shifted and both details lines. shiftDown is reset afterwards
        // so later code sees it false.
        S.m_7373_(s, l, lines, null);
        Screen.shiftDown = true;
        S.m_7373_(s, l, lines, null);
        Screen.shiftDown = false;
        assertEquals(List.of("header_default", "details_default", "header_shifted", "details_default", "details_shifted"),
                lines.stream().map(c -> c.getString().replace("tooltip.adensadditions.perithyst_scythe.", "")).toList());

        // Two empty left clicks on the server player must play the scythe hit sound only once. A
        // client player attacking with the sword must play that sword's own hit sound once.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(p));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(p));
        assertEquals(1, l.sounds.stream().filter(o -> o.sound() == ModSounds.PERITHYST_SCYTHE_HIT.get()).count());
        LocalPlayer c = TestHost.client();
        c.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ABERRANT_SWORD.get()));
        c.attack(EntityType.SLIME.m_20615_(c.m_9236_()));
        assertEquals(1, c.m_9236_().sounds.stream().filter(o -> o.sound() == ModSounds.ABERRANT_SWORD_HIT.get()).count());

        // One trail particle is expected while airborne, and none once setOnGround(true) is
        // called.
        assertEquals(1, trail());
        p.setOnGround(true);
        assertEquals(0, trail());
    }

    @Test
    void shardSynthesisKillsDropAShardHalfTheTime() {
        hold(0, 0, 0, 0);
        // 400 slimes at z = i each take 50 from the player, and the effect is applied from the
        // 200th on. Only those at z >= 200 may drop shards, about half of 200, and the bounds 70
        // to 130 allow for random spread.
        for (int i = 0; i < 400; i++) {
            if (i == 200) p.m_7292_(new MobEffectInstance(ModEffects.SHARD_SYNTHESIS.get(), 10000));
            slime(i).m_6469_(l.m_269111_().m_269075_(p), 50);
        }
        List<ItemEntity> drops = l.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
        assertTrue(drops.size() > 70 && drops.size() < 130, "drops " + drops.size());
        assertTrue(drops.stream().allMatch(d -> d.getItem().m_150930_(ModItems.PERITHYST_SHARD.get()) && d.m_20189_() >= 200));
    }
}
