/*
 * Moves the player on server-side use between the CANVAS_DIM_LEVEL_KEY dimension and either their
 * saved respawn point or the overworld spawn. Use is gated by a private ItemCooldowns per player,
 * held in a static WeakHashMap; m_6883_ calls m_41518_ on that tracker, and m_7203_ checks it. A
 * successful use plays the sound and particles, calls switchDimension, sets 200-tick cooldowns on
 * both the private and the player's own tracker, and spends one durability.
 */
package net.taldator.adensadditions.item.custom;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.dimension.ModDimensions;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

public class DimensionSwitchItem extends Item {

    private static final int COOLDOWN_TIME = 200; // 10 seconds cooldown (200 ticks)
    /**
     * Per-player cooldowns keyed by the Player object, kept apart from the player's own cooldowns.
     * Weak keys let a player object that left the game go.
     */
    private static final Map<Player, ItemCooldowns> playerCooldowns = new WeakHashMap<>();

    public DimensionSwitchItem(Properties properties) {
        // The 16 passed here is the limit the consume check in m_7203_ compares against.
        super(properties.m_41503_(16)); // Allow up to 16 uses
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The client returns before touching the map, so only server-side Player objects become
        // keys.
        if (world.m_5776_()) return InteractionResultHolder.m_19098_(stack);

        // Both this method and m_6883_ create the tracker lazily with putIfAbsent, so whichever
        // runs first makes it and the get below never sees null.
        playerCooldowns.putIfAbsent(player, new ItemCooldowns());
        ItemCooldowns cooldownTracker = playerCooldowns.get(player);

        // While the private cooldown is active the use ends with m_19098_ and costs no durability.
        if (cooldownTracker.m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // A player that is not a ServerPlayer gets no effect, yet m_19096_ is still returned.
        if (player instanceof ServerPlayer serverPlayer) {
            // Play sound and particles at start
            SoundEvent sound = ModSounds.DIMENSION_WOW.get();
            serverPlayer.m_9236_().m_6263_(null, serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);

            ServerLevel serverLevel = (ServerLevel) world;
            serverLevel.m_8767_(ModParticles.PERITHYST_PARTICLES.get(), player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 30, 0.5, 1.0, 0.5, 0.1);

            // Dimension switch logic
            switchDimension(serverPlayer);

            // Play sound at end
            sound = ModSounds.DIMENSION_WOW.get();
            // The level and coordinates are read again after switchDimension, so this second sound
            // plays wherever the player was left.
            serverPlayer.m_9236_().m_6263_(null, serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);

            // Set cooldown
            cooldownTracker.m_41524_(this, COOLDOWN_TIME);
            // Both trackers get 200 ticks; only the private one is consulted by the check above.
            player.m_36335_().m_41524_(this, COOLDOWN_TIME);

            // Use durability
            stack.m_41622_(1, player, p -> p.m_21190_(hand));

            // Consume item after 16 uses
            if (stack.m_41773_() >= stack.m_41776_()) {
                stack.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * Compares the current dimension key to CANVAS_DIM_LEVEL_KEY with ==. From that dimension the
     * player goes to the m_8961_ position in the level named by m_8963_, falling back to the
     * overworld level and then to the overworld's m_220360_ position. From any other dimension
     * they go to a fixed point in that dimension.
     */
    private void switchDimension(ServerPlayer player) {
        ServerLevel currentLevel = player.m_284548_();
        MinecraftServer server = currentLevel.m_7654_();
        ResourceKey<Level> currentDim = player.m_9236_().m_46472_();

        if (currentDim == ModDimensions.CANVAS_DIM_LEVEL_KEY) {
            // Return to the saved respawn position
            BlockPos spawnPos = player.m_8961_();
            // Yaw and pitch are captured so the player faces the same way after the move.
            float yaw = player.m_146908_();
            float pitch = player.m_146909_();

            // m_8964_ runs after spawnPos and the rotation are captured and before m_8963_ is
            // read.
            player.m_8964_();
            ServerLevel serverLevel = server.m_129880_(player.m_8963_());

            // A missing respawn level falls back to the overworld, so the else branch below runs
            // only when spawnPos is null or the overworld level is missing too.
            if (serverLevel == null) {
                serverLevel = server.m_129880_(Level.f_46428_);
            }

            if (serverLevel != null && spawnPos != null) {
                // Adding 0.5 to x and z centres the player on the block.
                player.m_8999_(serverLevel, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, pitch);
            } else {
                // Fallback to the overworld's shared spawn
                BlockPos overworldSpawn = server.m_129880_(Level.f_46428_).m_220360_();
                player.m_8999_(server.m_129880_(Level.f_46428_), overworldSpawn.m_123341_() + 0.5, overworldSpawn.m_123342_(), overworldSpawn.m_123343_() + 0.5, yaw, pitch);
            }
        } else {
            ServerLevel destinationLevel = server.m_129880_(ModDimensions.CANVAS_DIM_LEVEL_KEY);

            // With no destination level or with m_20159_ true the player stays put, yet the caller
            // still applies both cooldowns and the durability cost.
            if (destinationLevel != null && !player.m_20159_()) {
                // The arrival point is fixed at (3.5, 11, 3.5), the centre of block column 3, 3.
                double x = 3.5;
                double y = 11;
                double z = 3.5;
                player.m_8999_(destinationLevel, x, y, z, player.m_146908_(), player.m_146909_());
                // Both effects last 60 ticks at amplifier 100 with all three boolean flags false.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 100, false, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 100, false, false, false));
            }
        }
    }


    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Only server-side Player holders advance their private tracker, matching the server-only
        // checks in m_7203_.
        if (!level.f_46443_ && entity instanceof Player player) {
            playerCooldowns.putIfAbsent(player, new ItemCooldowns());
            playerCooldowns.get(player).m_41518_();
        }
    }
}
