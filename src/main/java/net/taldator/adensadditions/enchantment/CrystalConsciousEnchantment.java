/*
 * Defines a single-level main-hand weapon enchantment that only the PERITHYST_SCYTHE_V2 item
 * accepts, whether at the enchanting table or through the general enchant check. Its flag
 * overrides return fixed constants.
 */
package net.taldator.adensadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.taldator.adensadditions.item.ModItems;

public class CrystalConsciousEnchantment extends Enchantment {

    public CrystalConsciousEnchantment(Rarity pRarity, EquipmentSlot... pApplicableSlots) {
        super(pRarity, EnchantmentCategory.WEAPON, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() == ModItems.PERITHYST_SCYTHE_V2.get();
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        return pStack.m_41720_() == ModItems.PERITHYST_SCYTHE_V2.get();
    }

    @Override
    public boolean m_6591_() {
        return false;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean m_6589_() {
        return false;
    }

    @Override
    public boolean m_5975_(Enchantment pOther) {
        // Both conditions must hold, so every pairing the base class rejects stays rejected, plus
        // this one named vanilla enchantment.
        return super.m_5975_(pOther) && pOther != Enchantments.f_44981_;
    }
}
