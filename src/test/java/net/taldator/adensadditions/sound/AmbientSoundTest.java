/*
 * Checks the Poolrooms ambient sound in the pools dimension. Over 24004 ticks, eight players there
 * must each hear it at least twice, as an ambient sound at their own position with volume and
 * pitch 1, while a player in the overworld hears nothing. Per-player gaps between sounds are
 * checked against the timer's range and mean. The second test moves a player in and out of pools
 * so that no visit lasts long enough for a sound.
 */
package net.taldator.adensadditions.sound;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.dimension.ModSoundEvents;
import net.taldator.adensadditions.worldgen.portal.ModTeleporter;
import org.junit.jupiter.api.Test;

class AmbientSoundTest {
    @Test
    void eachPoolsPlayerHearsPoolroomsAloneEveryFewThousandTicks() {
        ServerLevel pools = TestHost.level("adensadditions:pools"), overworld = TestHost.level();
        List<ServerPlayer> players = new ArrayList<>();
        for (int i = 0; i < 8; i++) players.add(TestHost.player(pools, 10 * i, 64, 5));
        ServerPlayer away = TestHost.player(overworld, 0, 64, 0);
        int[] last = new int[8], heard = new int[8];
        List<Integer> gaps = new ArrayList<>();
        for (int tick = 1; tick <= 24004; tick++) {
            pools.tick();
            overworld.tick();
            for (int i = 0; i < 8; i++) {
                ServerPlayer p = players.get(i);
                // At most one new packet per player per tick is allowed. heard[i] counts packets
                // seen so far and last[i] holds the tick of the latest, starting at 0, so a
                // player's first gap runs from the start of the test.
                if (p.connection.sent.size() == heard[i]) continue;
                assertEquals(++heard[i], p.connection.sent.size());
                ClientboundSoundPacket s = (ClientboundSoundPacket) p.connection.sent.get(heard[i] - 1);
                assertSame(ModSoundEvents.POOLROOMS.get(), s.sound().m_203334_());
                assertEquals(List.of(SoundSource.AMBIENT, p.getX(), p.getY(), p.getZ(), 1F, 1F), List.of(s.source(), s.x(), s.y(), s.z(), s.volume(), s.pitch()));
                gaps.add(tick - last[i]);
                last[i] = tick;
            }
        }
        assertTrue(away.connection.sent.isEmpty());
        for (int n : heard) assertTrue(n >= 2);
        // a 6000-12000 timer falling by 1-3 a tick (2 on average), set on arrival and at each sound
        assertTrue(gaps.stream().allMatch(g -> g >= 2001 && g <= 12002), "" + gaps);
        double mean = gaps.stream().mapToInt(g -> g).average().orElseThrow();
        // A 6000 to 12000 timer averages 9000, and at 2 a tick that is about 4500 ticks per sound.
        assertTrue(mean > 4000 && mean < 5000, "" + mean);
    }

    @Test
    void leavingPoolsDropsTheTimer() {
        ServerLevel pools = TestHost.level("adensadditions:pools"), overworld = TestHost.level();
        ServerPlayer p = TestHost.player(pools, 0, 64, 0);
        // 15000 ticks in pools in all, more than any one timer lasts, but never 2000 in one visit
        for (int visit = 0; visit < 15; visit++) {
            // Each visit lasts 1000 ticks, below the 2000-tick shortest gap. A timer kept across
            // visits would fire within 15000 ticks; one dropped on leaving never reaches zero.
            for (int t = 0; t < 1000; t++) pools.tick();
            p.changeDimension(overworld, new ModTeleporter(BlockPos.f_121853_, false));
            overworld.tick();
            p.changeDimension(pools, new ModTeleporter(BlockPos.f_121853_, false));
        }
        // After 15 round trips the player is back in pools and has received no packets.
        assertSame(pools, p.level());
        assertTrue(p.connection.sent.isEmpty());
    }
}
