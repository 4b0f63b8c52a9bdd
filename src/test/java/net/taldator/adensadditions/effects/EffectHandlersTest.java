/*
 * Runs the mod's effects on server-side entities and checks their outcomes through health, the
 * entity list, arrows, sounds and particles. spawn() places each entity with yaw 30 and pitch 10
 * so a converted entity's copied rotation can be checked, zombie() sets a chosen maximum health
 * through an attribute modifier, and arrowsAt() finds arrows still at the x they were fired from.
 * One test covers aberrant healing, harm, conversion and blocked healing; two cover crystallize
 * bursting at once at amplifier 10 or when it runs out.
 */
package net.taldator.adensadditions.effects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.entity.custom.AberrationEntity;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;
import net.taldator.adensadditions.particle.ModParticles;
import org.junit.jupiter.api.Test;

class EffectHandlersTest {
    ServerLevel level = TestHost.level();

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.m_20615_(level);
        e.m_7678_(x, 0, z, 30, 10);
        level.m_7967_(e);
        return e;
    }

    Zombie zombie(double x, double maxHealth) {
        Zombie z = spawn(EntityType.ZOMBIE, x, 0);
        // The modifier adds maxHealth - 20, e.g. +130 for 150, on top of a zombie's base of 20;
        // health is then set to the new maximum.
        z.m_21051_(Attributes.f_22276_).m_22118_(new AttributeModifier(UUID.randomUUID(), "t", maxHealth - 20, AttributeModifier.Operation.ADDITION));
        z.setHealth((float) maxHealth);
        return z;
    }

    List<PerithystArrowEntity> arrowsAt(double x) {
        // Matching x exactly finds only arrows that have not moved since they were spawned; the
        // tests read them before any level tick.
        return level.entities().stream().filter(e -> e instanceof PerithystArrowEntity && e.m_20185_() == x).map(e -> (PerithystArrowEntity) e).toList();
    }

    @Test
    void aberrantHealsAberrationsHurtsAndTurnsZombiesAndBlocksOtherHealing() {
        AberrationEntity a = spawn(ModEntities.ABERRATION.get(), 0, 0);
        // Entities stand 40 blocks apart along z so each one's effect is judged on its own.
        Zombie z = spawn(EntityType.ZOMBIE, 0, 40), dying = spawn(EntityType.ZOMBIE, 0, 80);
        ServerPlayer p = TestHost.player(level, 0, 0, 120);
        a.setHealth(10);
        dying.setHealth(1);
        p.setHealth(10);
        for (var e : List.of(a, z, dying, p)) e.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), 100));
        for (int i = 0; i < 40; i++) level.tick();
        // Over 40 ticks with the aberrant effect the aberration heals from 10 to 12, while the
        // healthy zombie drops from 20 to 18.
        assertEquals(12, a.m_21223_());
        assertEquals(18, z.m_21223_());
        assertFalse(level.entities().contains(dying));
        List<Entity> turned = level.entities().stream().filter(e -> e instanceof AberrationEntity && e != a).toList();
        assertEquals(1, turned.size());
        // The zombie at 1 health is removed and replaced by a single aberration at its x, z and
        // its yaw 30, pitch 10.
        assertEquals(List.of(0.0, 80.0, 30F, 10F), List.of(turned.get(0).m_20185_(), turned.get(0).m_20189_(), turned.get(0).m_146908_(), turned.get(0).m_146909_()));
        p.m_5634_(5);
        // While aberrant, the player's heal of 5 is ignored; once the effect is removed the same
        // heal raises health from 10 to 15.
        assertEquals(10, p.m_21223_());
        p.m_21195_(ModEffects.ABERRANT.get());
        p.m_5634_(5);
        assertEquals(15, p.m_21223_());
    }

    @Test
    void crystallizeAtTenBurstsAtOnceWithAnEvenRing() {
        Zombie z = zombie(0, 20);
        z.m_7292_(new MobEffectInstance(ModEffects.CRYSTALLIZE.get(), 200, 10));
        // Amplifier 10 bursts as soon as it is applied: the effect is gone at once and the zombie
        // loses 5 health.
        assertFalse(z.m_21023_(ModEffects.CRYSTALLIZE.get()));
        assertEquals(15, z.m_21223_());
        List<PerithystArrowEntity> ring = arrowsAt(0);
        assertEquals(20, ring.size());
        for (int i = 0; i < 20; i++) {
            var m = ring.get(i).getDeltaMovement();
            // atan2 of the arrow's z and x motion, shifted into 0 to 360, puts arrow i at i * 18
            // degrees, e.g. arrow 5 at 90, so the 20 arrows are evenly spaced.
            assertEquals(i * 18.0, (Math.toDegrees(Math.atan2(m.f_82481_, m.f_82479_)) + 360) % 360, 1e-6);
        }
        assertEquals(List.of(SoundEvents.f_11913_, SoundEvents.f_11887_), level.sounds.stream().map(s -> s.sound()).toList());
        assertTrue(level.sentParticles.stream().anyMatch(s -> s.options() == ModParticles.PERITHYST_PARTICLES.get() && s.count() == 80));
        // nothing is left to run out into a second burst
        for (int i = 0; i < 201; i++) z.m_8119_();
        assertEquals(15, z.m_21223_());
    }

    @Test
    void crystallizeRunningOutBurstsForFivePercentPerLevelCappedUpTo150() {
        Zombie capped = zombie(0, 150), big = zombie(10, 200), weak = zombie(20, 20);
        for (var z : List.of(capped, big)) z.m_7292_(new MobEffectInstance(ModEffects.CRYSTALLIZE.get(), 1, 9));
        weak.m_7292_(new MobEffectInstance(ModEffects.CRYSTALLIZE.get(), 1, 0));
        // Applying amplifier 9 does nothing at once; the burst comes on the tick the 1-tick effect
        // runs out.
        assertEquals(150, capped.m_21223_());
        for (var z : List.of(capped, big, weak)) z.m_8119_();
        // The weak zombie at amplifier 0 loses 5% of 20, i.e. 1; at amplifier 9 the 200-health
        // zombie loses half; the 150-health one ends at 112.5.
        assertEquals(List.of(112.5F, 100F, 19F), List.of(capped.m_21223_(), big.m_21223_(), weak.m_21223_()));
        // Amplifier 9 fires 18 arrows while amplifier 0 fires none.
        assertEquals(List.of(18, 18, 0), List.of(arrowsAt(0).size(), arrowsAt(10).size(), arrowsAt(20).size()));
    }
}
