/*
 * Plays a looping-style ambient sound to each server-side player while they are in one custom
 * dimension, at random intervals. A static map keyed by player UUID holds each player's countdown;
 * every player tick either starts it, lowers it, or plays the sound and restarts it. Leaving the
 * dimension clears the player's entry.
 */
package net.taldator.adensadditions.sound;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.dimension.ModSoundEvents;

@Mod.EventBusSubscriber( modid = "adensadditions" )
public class AmbientSoundHandler {

    /**
     * Players are matched by comparing the location of their current dimension key with this id.
     */
    private static final ResourceLocation DIMENSION_ID = new ResourceLocation("adensadditions", "pools");

    // Timer values are in ticks, but the timer drops by 1 to 3 per tick.
    private static final int MIN_SOUND_INTERVAL_TICKS = 6000; // 6000 ticks is 5 minutes at 20 ticks per second
    private static final int MAX_SOUND_INTERVAL_TICKS = 12000; // 12000 ticks is 10 minutes at 20 ticks per second

    /**
     * An absent entry means no countdown has started; the tick handler reads that as -1.
     */
    private static final Map<UUID, Integer> playerSoundTimers = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Runs once per tick in the END phase and only on the server, because the cast to
        // ServerPlayer and its connection exist only there.
        if (event.phase == TickEvent.Phase.END && !event.player.level().isClientSide()) {

            ServerPlayer thisPlayer = (ServerPlayer) event.player;

            if (!thisPlayer.level().dimension().location().equals(DIMENSION_ID)) {
                // Removing the entry here means re-entering the dimension starts a fresh random
                // countdown instead of resuming the old one.
                playerSoundTimers.remove(thisPlayer.getUUID());
                return;
            }

            UUID playerUUID = thisPlayer.getUUID();
            int currentTimer = playerSoundTimers.getOrDefault(playerUUID, -1);

            // nextInt(6001) returns 0 to 6000, so the first timer lies in 6000 to 12000 inclusive,
            // and no sound plays on this tick.
            if (currentTimer == -1) {
                // Setup for the initial sound timer.
                int initialTime = MIN_SOUND_INTERVAL_TICKS +
                        thisPlayer.level().getRandom().nextInt(MAX_SOUND_INTERVAL_TICKS -
                                MIN_SOUND_INTERVAL_TICKS + 1);
                playerSoundTimers.put(playerUUID, initialTime);
            } else if (currentTimer <= 0) {
                // Play the sound.
                thisPlayer.connection.send(new ClientboundSoundPacket(
                        Holder.direct(
                                ModSoundEvents.POOLROOMS.get()
                        ),
                        SoundSource.AMBIENT,
                        thisPlayer.getX(),
                        thisPlayer.getY(),
                        thisPlayer.getZ(),
                        1.0F,
                        1.0F,
                        thisPlayer.level().getRandom().nextLong()
                ));

                // Reset the timer of the sound.
                int newInterval = MIN_SOUND_INTERVAL_TICKS +
                        thisPlayer.level().getRandom().nextInt(MAX_SOUND_INTERVAL_TICKS -
                                MIN_SOUND_INTERVAL_TICKS + 1);
                // The packet goes only to this player, at their own position, and the next timer
                // uses the same 6000 to 12000 range.
                playerSoundTimers.put(playerUUID, newInterval);

            } else {
                // Decrement the timer.
                int decrement = 1 + thisPlayer.level().getRandom().nextInt(3);
                // The timer drops by 2 per tick on average, so a 9000 timer lasts about 4500
                // ticks. Clamping keeps values at 0 or above, so 2 minus 3 becomes 0 and not -1,
                // which would read as unset. The sound then plays on the next tick.
                playerSoundTimers.put(playerUUID, Math.max(0, currentTimer - decrement));
            }
        }
    }
}
