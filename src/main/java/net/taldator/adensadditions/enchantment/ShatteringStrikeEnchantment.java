/*
 * Defines a main-hand weapon enchantment with up to four levels that only the PERITHYST_SCYTHE_V2
 * item accepts. The same item test is used for the enchanting table and for the general enchant
 * check, and the flag overrides return fixed constants.
 */
package net.taldator.adensadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.taldator.adensadditions.item.ModItems;

public class ShatteringStrikeEnchantment extends Enchantment {
    public ShatteringStrikeEnchantment(Rarity pRarity) {
        super(pRarity, EnchantmentCategory.WEAPON, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() {
        return 4;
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
    public boolean m_6589_() {
        return false;
    }

    @Override
    public boolean m_5975_(Enchantment pOther) {
        // Compatible only when the base class allows the pair and the other enchantment is none of
        // the three listed vanilla ones, so those three can never share an item with this one.
        return super.m_5975_(pOther) && pOther != Enchantments.f_44977_ && pOther != Enchantments.f_44978_ && pOther != Enchantments.f_44979_;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }


}
