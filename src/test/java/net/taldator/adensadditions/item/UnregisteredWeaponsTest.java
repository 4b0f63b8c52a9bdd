/*
 * Builds each weapon directly and checks three things: its trail particles reach the level only
 * when the server thread ticks, a scythe use blocks only the player who used it, and riptide
 * charges come back after a respawn. trail sleeps before any tick, so particles sent outside a
 * tick would break its empty check.
 */
package net.taldator.adensadditions.item;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.item.custom.PerithystScytheItem;
import net.taldator.adensadditions.item.tools.RiptideWeaponItem;
import net.taldator.adensadditions.particle.ModParticles;
import org.junit.jupiter.api.Test;

/** The scythe and riptide weapon of other versions, which the mod holds but does not register. */
class UnregisteredWeaponsTest {
    ServerLevel l = TestHost.level();

    /** Trail bursts sent: none until the server thread ticks, then some each tick. */
    long trail() throws InterruptedException {
        // The pause gives any work off the tick thread time to send particles before the level is
        // checked for none.
        Thread.sleep(200);
        assertTrue(l.sentParticles.isEmpty());
        for (int i = 0; i < 10; i++) {
            l.tick();
            Thread.sleep(40);
        }
        // Ten ticks run 40 ms apart, and only bursts of exactly three perithyst particles are
        // counted.
        return l.sentParticles.stream().filter(s -> s.options() == ModParticles.PERITHYST_PARTICLES.get() && s.count() == 3).count();
    }

    @Test
    void eachPlayerWaitsOnlyForItsOwnScytheUse() throws InterruptedException {
        PerithystScytheItem scythe = new PerithystScytheItem(ModToolTiers.PERITHYST, 3, -2.4F, new Item.Properties());
        ServerPlayer a = TestHost.player(l, 0, 64, 0), b = TestHost.player(l, 100, 64, 0);
        for (int i = 0; i < 45; i++) l.tick();
        for (ServerPlayer p : new ServerPlayer[] {a, b}) {
            p.setItemInHand(MAIN_HAND, new ItemStack(scythe));
            assertEquals(InteractionResult.SUCCESS, scythe.m_7203_(l, p, MAIN_HAND).getResult());
        }
        // Player a's second use fails, while b's use right after a's succeeded, so the wait is per
        // player.
        assertEquals(InteractionResult.FAIL, scythe.m_7203_(l, a, MAIN_HAND).getResult());
        assertTrue(trail() > 4);
    }

    @Test
    void aRiptideDashTrailsOnTheServerThread() throws InterruptedException {
        RiptideWeaponItem weapon = new RiptideWeaponItem(ModToolTiers.PERITHYST, 3, -2.4F, new Item.Properties());
        ServerPlayer p = TestHost.player(l, 0, 64, 0);
        p.setItemInHand(MAIN_HAND, new ItemStack(weapon));
        weapon.m_7203_(l, p, MAIN_HAND);
        p.releaseUsingItem();
        assertTrue(trail() > 4);
        // after a respawn the new player's tick count starts below the stored tick: recovery still comes
        ServerPlayer respawned = TestHost.player(l, 0, 64, 0);
        ItemStack stack = p.m_21205_();
        // The stored lastUseTick of 150 is above the new player's tick count, yet 51 ticks still
        // bring charges back to 2.
        stack.m_41784_().m_128405_("lastUseTick", 150);
        respawned.setItemInHand(MAIN_HAND, stack);
        for (int i = 0; i < 51; i++) respawned.m_8119_();
        assertEquals(2, stack.m_41783_().m_128451_("charges"));
    }
}
