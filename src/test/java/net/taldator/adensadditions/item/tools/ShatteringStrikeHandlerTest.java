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
import org.junit.jupiter.api.Test;

class ShatteringStrikeHandlerTest {
    ServerLevel level = TestHost.level();
    ServerPlayer p = TestHost.player(level, 0, 0, 0);
    RiptideWeaponItem weapon = new RiptideWeaponItem(net.taldator.adensadditions.item.ModToolTiers.PERITHYST, 3, -2.4F, new Item.Properties());

    ItemStack hold(int strike, int whirlwind) {
        ItemStack stack = new ItemStack(weapon);
        if (strike > 0) stack.m_41663_(ModEnchantments.SHATTERING_STRIKE.get(), strike);
        if (whirlwind > 0) stack.m_41663_(ModEnchantments.WHIRLWIND.get(), whirlwind);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    float hurt(LivingEntity target, DamageSource source) {
        LivingHurtEvent event = new LivingHurtEvent(target, source, 4);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getAmount();
    }

    void dash() {
        weapon.m_7203_(level, p, InteractionHand.MAIN_HAND);
        p.releaseUsingItem();
    }

    @Test
    void chargedStrikeHitsHarder() {
        hold(2, 0);
        p.m_8119_();
        Zombie z = EntityType.ZOMBIE.m_20615_(level);
        z.m_6034_(0, 0, 1);
        level.m_7967_(z);
        p.attack(z);
        assertEquals(20 - 1.5 * p.m_21133_(Attributes.f_22281_), z.m_21223_(), 1e-4);
    }

    @Test
    void multiplierFollowsLevelChargeHandAndAttacker() {
        Zombie z = EntityType.ZOMBIE.m_20615_(level);
        DamageSource byPlayer = level.m_269111_().m_269075_(p);
        float[] expected = {4, 5, 6, 7, 8, 4};
        for (int lvl = 0; lvl <= 5; lvl++) {
            hold(lvl, 0);
            assertEquals(expected[lvl], hurt(z, byPlayer));
        }
        hold(4, 0);
        dash();
        assertEquals(4, hurt(z, byPlayer));
        hold(4, 1);
        dash();
        assertEquals(8, hurt(z, byPlayer));
        p.setItemInHand(InteractionHand.OFF_HAND, p.m_21205_());
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(4, hurt(z, byPlayer));
        assertEquals(4, hurt(z, level.m_269111_().m_269036_(z, z)));
    }
}
