/*
 * Multiplies the damage of a LivingHurtEvent whose source entity is a Player holding a
 * PerithystScytheItem charged above half, with the factor picked by the stack's Shattering Strike
 * level.
 */
package net.taldator.adensadditions.item.tools;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.item.scythe.PerithystScytheItem;

@Mod.EventBusSubscriber(modid = "adensadditions")
public class ShatteringStrikeHandler
{
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event)

    {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof PerithystScytheItem scythe)) return;

        int currentCharge = scythe.getCharges(held);
        // The half-charge test below uses integer division, so with maxCharge 5 the threshold is 2
        // and three charges are needed.
        int maxCharge = scythe.getMaxCharges(held);

        // Only boosts damage while the weapon is more than half charged
        if (currentCharge <= maxCharge / 2) return;

        int level = held.getEnchantmentLevel(ModEnchantments.SHATTERING_STRIKE.get());

        // Levels 1 to 4 add 0.25 per level; level 0 or any level above 4 gives 1.0, leaving damage
        // unchanged.
        float multiplier = switch (level)
        {
            case 1 -> 1.25f;
            case 2 -> 1.5f;
            case 3 -> 1.75f;
            case 4 -> 2f;
            default -> 1.0f;
        };

        // For example, 8 damage at level 2 becomes 12.
        event.setAmount(event.getAmount() * multiplier);
    }
}
