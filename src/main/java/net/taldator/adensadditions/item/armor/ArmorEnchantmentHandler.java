/*
 * Handles two custom enchantments through Forge events: NEGATED_FALL on boots cancels or shortens
 * falls, and MOMENTUM on leggings builds a movement-speed bonus while sprinting. The momentum path
 * runs only where f_46443_ is false. It keeps per-player tick counts in a static map keyed by
 * UUID. Every tick it replaces a single attribute modifier that carries a fixed UUID, and
 * applyMomentum and removeMomentum both look that modifier up by the same UUID.
 */
package net.taldator.adensadditions.item.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.enchantment.ModEnchantments;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorEnchantmentHandler {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        if (boots.m_41619_()) return;

        int level = EnchantmentHelper.m_44843_(
                ModEnchantments.NEGATED_FALL.get(), boots
        );
        if (level <= 0) return;

        // Each level absorbs 50 of fall distance: at level 2 a fall of 90 is cancelled outright
        // and a fall of 130 is reduced to 30.
        float allowedFallDistance = level * 50.0f;

        if (event.getDistance() <= allowedFallDistance) {
            event.setCanceled(true);
        } else {
            float reducedDistance = event.getDistance() - level * 50f;
            event.setDistance(reducedDistance);
        }
    }
    private static final UUID MOMENTUM_SPEED_UUID =
            UUID.fromString("e6b28272-b257-4c90-94f1-9e4e679a99e5");

    // Movement speed added at full momentum
    private static final double MAX_BONUS = 0.10D;

    // Player → how many ticks sprinted
    private static final Map<UUID, Integer> sprintTicks = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Client-side ticks return here, so the map and the modifier change only where f_46443_ is
        // false.
        if (player.m_9236_().f_46443_) return;

        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        // Losing the leggings or the enchantment drops the modifier but leaves the stored tick
        // count in the map.
        if (leggings.m_41619_()) {
            removeMomentum(player);
            return;
        }

        int level = EnchantmentHelper.m_44843_(
                ModEnchantments.MOMENTUM.get(), leggings
        );

        if (level <= 0) {
            removeMomentum(player);
            return;
        }

        UUID id = player.m_20148_();
        int ticks = sprintTicks.getOrDefault(id, 0);

        // Level 1 = 100 ticks (5 sec), Level 2 = 60 ticks (3 sec), Level 3 = 30 ticks (1.5 sec)
        int buildupTime = switch (level) {
            case 1 -> 100;
            case 2 -> 60;
            case 3 -> 30;
            // Levels above 3 fall back to the level-1 build-up of 100 ticks.
            default -> 100;
        };

        // Sprinting adds one tick, capped at buildupTime; otherwise two are lost per tick, so
        // momentum drains twice as fast as it builds.
        if (player.m_20142_()) {
            ticks = Math.min(ticks + 1, buildupTime);
        } else {
            ticks = Math.max(ticks - 2, 0);
        }

        sprintTicks.put(id, ticks);

        // Linearly scale speed
        double progress = Mth.m_14008_((double) ticks / buildupTime, 0.0D, 1.0D);
        // Runs every tick, even at progress 0, which replaces the modifier with a 0.0 one rather
        // than removing it.
        applyMomentum(player, progress * MAX_BONUS);

        // Spawn particles if Momentum is above 10%
        if (progress > 0.1D) {
            // The cast truncates: progress between 0.1 and 1/3 gives no particles, from 1/3 one,
            // from 2/3 two, and three only at exactly 1.0.
            int particleCount = (int) (progress * 3); // More particles at higher momentum

            for (int i = 0; i < particleCount; i++) {
                // Random spread around and above the feet
                double offsetX = (player.m_217043_().m_188500_() - 0.5D) * 0.5D;
                double offsetZ = (player.m_217043_().m_188500_() - 0.5D) * 0.5D;
                // The random x and z values are passed as the spread arguments of m_8767_, not
                // added to the position, while the y value is added to a height 0.1 above
                // m_20186_.
                double offsetY = player.m_217043_().m_188500_() * 0.5D;

                ((ServerLevel) player.m_9236_()).m_8767_(
                        ParticleTypes.f_123796_,
                        player.m_20185_(),
                        player.m_20186_() + 0.1D + offsetY,
                        player.m_20189_(),
                        1,
                        offsetX,
                        0.0D,
                        offsetZ,
                        0.01D
                );
            }
        }
    }

    /**
     * Removing any modifier with MOMENTUM_SPEED_UUID before adding the new one keeps at most one
     * momentum modifier on the attribute; a null attribute is silently skipped.
     */
    private static void applyMomentum(Player player, double bonusSpeed) {
        var attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) return;

        var existing = attr.m_22111_(MOMENTUM_SPEED_UUID);
        if (existing != null) {
            attr.m_22130_(existing);
        }

        AttributeModifier speedMod = new AttributeModifier(
                MOMENTUM_SPEED_UUID,
                "Momentum speed bonus",
                bonusSpeed,
                AttributeModifier.Operation.ADDITION
        );

        attr.m_22118_(speedMod);
    }

    /**
     * Same lookup as applyMomentum without the re-add; when no modifier is present it does
     * nothing.
     */
    private static void removeMomentum(Player player) {
        var attr = player.m_21051_(Attributes.f_22279_);
        if (attr == null) return;

        var existing = attr.m_22111_(MOMENTUM_SPEED_UUID);
        if (existing != null) {
            attr.m_22130_(existing);
        }
    }

}
