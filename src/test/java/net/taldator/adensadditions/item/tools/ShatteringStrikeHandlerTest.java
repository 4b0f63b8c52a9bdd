/*
 * Checks the damage boost that Shattering Strike applies to hurt events. hurt posts a
 * LivingHurtEvent of 4 on the Forge bus and returns whatever amount the handlers leave. One test
 * goes through a real attack on a zombie; the other reads the boost for each level, charge count,
 * item and damage source. hold replaces the main-hand stack of the shared player p, so it must run
 * before each hurt for the right item to be checked.
 */
package net.taldator.adensadditions.item.tools;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.item.scythe.PerithystScytheItem;
import org.junit.jupiter.api.Test;

class ShatteringStrikeHandlerTest {
    ServerLevel level = TestHost.level();
    ServerPlayer p = TestHost.player(level, 0, 0, 0);

    ItemStack hold(Item item, int strike, int accelerate) {
        ItemStack stack = new ItemStack(item);
        // Zero levels skip the enchantment call entirely rather than applying level 0.
        if (strike > 0) stack.m_41663_(ModEnchantments.SHATTERING_STRIKE.get(), strike);
        if (accelerate > 0) stack.m_41663_(ModEnchantments.ACCELERATE.get(), accelerate);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    float hurt(LivingEntity target, DamageSource source) {
        LivingHurtEvent event = new LivingHurtEvent(target, source, 4);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    @Test
    void chargedStrikeHitsHarder() {
        hold(ModItems.PERITHYST_SCYTHE_V2.get(), 2, 0);
        // p.m_8119_() runs before the attack. The expected health assumes the full 1.5 factor on
        // p's attack attribute value.
        p.m_8119_();
        Zombie z = EntityType.ZOMBIE.m_20615_(level);
        z.m_6034_(0, 0, 1);
        level.m_7967_(z);
        p.attack(z);
        assertEquals(20 - 1.5 * p.m_21133_(Attributes.f_22281_), z.m_21223_(), 1e-4);
    }

    @Test
    void multiplierFollowsLevelChargeItemAndAttacker() {
        PerithystScytheItem scythe = (PerithystScytheItem) ModItems.PERITHYST_SCYTHE_V2.get();
        Zombie z = EntityType.ZOMBIE.m_20615_(level);
        DamageSource byPlayer = level.m_269111_().m_269075_(p);
        // Levels 0 to 4 add 1 per level to the base 4, so level 2 gives 6; level 5 falls back to
        // 4.
        float[] expected = {4, 5, 6, 7, 8, 4};
        for (int lvl = 0; lvl <= 5; lvl++) {
            hold(scythe, lvl, 0);
            assertEquals(expected[lvl], hurt(z, byPlayer));
        }
        // two of two charges boosts, one of two (half) does not
        ItemStack stack = hold(scythe, 4, 1);
        assertEquals(8, hurt(z, byPlayer));
        scythe.setCharges(stack, 1);
        assertEquals(4, hurt(z, byPlayer));
        // The sword with level 4 gets no boost. Neither does damage from the zombie's own source
        // below, even with the scythe held.
        hold(ModItems.ABERRANT_SWORD.get(), 4, 0);
        assertEquals(4, hurt(z, byPlayer));
        hold(scythe, 4, 0);
        assertEquals(4, hurt(z, level.m_269111_().m_269036_(z, z)));
    }
}
