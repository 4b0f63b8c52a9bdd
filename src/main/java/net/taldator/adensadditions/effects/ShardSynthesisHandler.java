/*
 * Listens for living deaths on the event bus registered for the adensadditions mod. When the
 * killer is a player holding PERITHYST_SCYTHE_V2 in the main hand and having the SHARD_SYNTHESIS
 * effect, it drops one perithyst shard about half the time. The shard spawns at the dead entity's
 * position, on the server only. The checks run cheapest first and return early, so the random draw
 * happens only for qualifying kills.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.item.ModItems;

import org.joml.Random;

@Mod.EventBusSubscriber(modid = "adensadditions")
public class ShardSynthesisHandler {
    /**
     * One generator is shared by every death event this handler sees.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Deaths with no causing entity, or one that is not a player, are ignored.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        ItemStack held = player.m_21205_();

        // === Check 1: Is the item a Perithyst Scythe ===
        if (held.m_41720_() != ModItems.PERITHYST_SCYTHE_V2.get()) return;

        // === Check 2: Is Shard Synthesis active ===
        if (!player.m_21023_(ModEffects.SHARD_SYNTHESIS.get())) return;

        // === Luck Check: 50% chance to get the perithyst shard ===
        if (RANDOM.nextFloat() <= 0.50f) {
            Level level = player.m_9236_();
            // Only the server spawns the item entity, so no client-only copy appears.
            if (!level.f_46443_) {
                // The shard uses the killer's level but the dead entity's x, y and z.
                ItemEntity shardDrop = new ItemEntity(
                        level,
                        event.getEntity().m_20185_(),
                        event.getEntity().m_20186_(),
                        event.getEntity().m_20189_(),
                        new ItemStack(ModItems.PERITHYST_SHARD.get(), 1)
                );
                level.m_7967_(shardDrop);
            }
        }
    }
}
