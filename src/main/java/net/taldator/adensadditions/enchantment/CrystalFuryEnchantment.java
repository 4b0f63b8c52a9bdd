package net.taldator.adensadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.taldator.adensadditions.item.ModItems;

public class CrystalFuryEnchantment extends Enchantment
{
    public CrystalFuryEnchantment(Rarity rarity)
    {
        // Only the main hand slot is listed.
        super(rarity,
                EnchantmentCategory.WEAPON,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public int m_6586_() // This returns the max level of the enchantment.
    {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack stack) // This returns if the enchantment can apply to the stack,
    //in this case a Scythe V2!
    {
        // The scythe is matched by identity, and super is consulted only for other items, so the
        // scythe qualifies even if WEAPON would reject it.
        return stack.m_41720_() == ModItems.PERITHYST_SCYTHE_V2.get() || super.m_6081_(stack);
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
    public boolean m_5975_(Enchantment other)
    {
        // Prevents the enchantment from being combined with Enchantments.f_44977_
        return super.m_5975_(other) && other != Enchantments.f_44977_;
    }
}
