/*
 * Checks the negated fall and momentum enchantments on composite armor through real ticks and
 * posted LivingFallEvents, plus the composite material's durability and armor. wearing places a
 * player at the centre of column x at height y, wearing one pair of boots or leggings that is
 * enchanted only when lvl is above zero. speed ticks the player directly and reads f_22279_.
 */
package net.taldator.adensadditions.item.armor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.item.ModArmorMaterials;
import net.taldator.adensadditions.item.ModItems;
import org.junit.jupiter.api.Test;

class ArmorEnchantmentHandlerTest {
    ServerLevel level = TestHost.level();

    ServerPlayer wearing(int x, int y, EquipmentSlot slot, int lvl) {
        boolean feet = slot == EquipmentSlot.FEET;
        ItemStack stack = new ItemStack(feet ? ModItems.COMPOSITE_BOOTS.get() : ModItems.COMPOSITE_LEGGINGS.get());
        // A level of 0 leaves the piece unenchanted, which the effect-only fall case relies on.
        if (lvl > 0) stack.m_41663_((feet ? ModEnchantments.NEGATED_FALL : ModEnchantments.MOMENTUM).get(), lvl);
        ServerPlayer p = TestHost.player(level, x + 0.5, y, 0.5);
        p.setItemSlot(slot, stack);
        return p;
    }

    static double speed(ServerPlayer p, int ticks) {
        for (int i = 0; i < ticks; i++) p.m_8119_();
        return p.m_21133_(Attributes.f_22279_);
    }

    @Test
    void negatedFallBootsCancelARealFall() {
        ServerPlayer p = wearing(0, 45, EquipmentSlot.FEET, 1);
        // Standing on y 0 from height 45, the player lands within 60 ticks and keeps all 20
        // health.
        level.m_46597_(new BlockPos(0, -1, 0), Blocks.f_152490_.m_49966_());
        for (int i = 0; i < 60; i++) level.tick();
        assertTrue(p.m_20096_());
        assertEquals(20, p.m_21223_());
    }

    @Test
    void negatedFallAbsorbsFiftyBlocksPerLevelForPlayersBoots() {
        ServerPlayer p = wearing(0, 0, EquipmentSlot.FEET, 2), effect = wearing(0, 0, EquipmentSlot.FEET, 0);
        LivingEntity zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.setItemSlot(EquipmentSlot.FEET, p.m_6844_(EquipmentSlot.FEET));
        effect.m_7292_(new MobEffectInstance(ModEffects.NEGATED_FALL.get(), -1));
        // Each row is entity, fall distance, expected cancel and distance after. Level 2 absorbs
        // 100 blocks, so a 130 fall goes on with 30, and the effect cancels even 200. Leggings and
        // a zombie in the same boots do nothing.
        Object[][] cases = {{p, 100F, true, 100F}, {p, 130F, false, 30F}, {wearing(0, 0, EquipmentSlot.LEGS, 2), 10F, false, 10F},
                {zombie, 10F, false, 10F}, {effect, 200F, true, 200F}};
        for (Object[] c : cases) {
            LivingFallEvent event = new LivingFallEvent((LivingEntity) c[0], (float) c[1], 1);
            // post returns whether a listener cancelled the event.
            assertEquals(c[2], MinecraftForge.EVENT_BUS.post(event));
            assertEquals(c[3], event.getDistance());
        }
    }

    @Test
    void momentumLeggingsBuildSpeedWhileSprintingAndLoseItTwiceAsFast() {
        ServerPlayer p = wearing(0, 0, EquipmentSlot.LEGS, 2);
        p.setSprinting(true);
        // At level 2 sprinting adds 0.1 over 60 ticks: 0.15 after 30, capped at 0.2 by 70.
        // Stopping loses it twice as fast, so 10 ticks leave 40/60 of the bonus and 20 more clear
        // it.
        assertEquals(0.15, speed(p, 30), 1e-9);
        assertEquals(0.2, speed(p, 40), 1e-9);
        p.setSprinting(false);
        assertEquals(0.1 + 0.1 * 40 / 60, speed(p, 10), 1e-9);
        assertEquals(0.1, speed(p, 20), 1e-9);
        p.setSprinting(true);
        // Sprinting again builds from zero, reaching 0.15 after 30 ticks.
        assertEquals(0.15, speed(p, 30), 1e-9);
        p.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.COMPOSITE_LEGGINGS.get()));
        // Swapping to unenchanted leggings returns the base 0.1 within one tick.
        assertEquals(0.1, speed(p, 1), 1e-9);
    }

    @Test
    void momentumBuildupTimeFollowsTheLevel() {
        // Each pair is level and ticks to full speed: levels 1 and 4 take 100 and level 3 takes
        // 30, and 0.2 is reached exactly on the last tick.
        for (int[] c : new int[][] {{1, 100}, {3, 30}, {4, 100}}) {
            ServerPlayer p = wearing(0, 0, EquipmentSlot.LEGS, c[0]);
            p.setSprinting(true);
            assertTrue(speed(p, c[1] - 1) < 0.2);
            assertEquals(0.2, speed(p, 1), 1e-9);
            p.setItemSlot(EquipmentSlot.LEGS, ItemStack.f_41583_);
            assertEquals(0.1, speed(p, 1), 1e-9);
        }
    }

    @Test
    void compositePiecesLastAndDefendAsTheMaterialGives() {
        ServerPlayer p = TestHost.player(level, 0, 0, 0);
        List<RegistryObject<?>> pieces = List.of(ModItems.COMPOSITE_HELMET, ModItems.COMPOSITE_CHESTPLATE, ModItems.COMPOSITE_LEGGINGS, ModItems.COMPOSITE_BOOTS);
        double armor = 0;
        // ArmorItem.Type.values() runs helmet, chestplate, leggings, boots, the same order as
        // pieces.
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            ArmorItem piece = (ArmorItem) pieces.get(type.ordinal()).get();
            assertEquals(ModArmorMaterials.COMPOSITE.m_266425_(type), new ItemStack(piece).m_41776_());
            p.setItemSlot(piece.m_40402_(), new ItemStack(piece));
            // One tick applies the new piece, so the armor total grows by that type's m_7366_
            // value each time.
            p.m_8119_();
            armor += ModArmorMaterials.COMPOSITE.m_7366_(type);
            assertEquals(armor, p.m_21133_(Attributes.f_22284_), 1e-9);
        }
        assertEquals("adensadditions:composite", ModArmorMaterials.COMPOSITE.m_6082_());
    }
}
