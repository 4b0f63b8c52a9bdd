package net.taldator.adensadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * An enchantment with no rules of its own beyond its kind of item, its slots and its highest
 * level. What it does is read by the item or handler that checks its level.
 */
public class LeveledEnchantment extends Enchantment {
    private final int maxLevel;

    public LeveledEnchantment(Rarity pRarity, EnchantmentCategory pCategory, int pMaxLevel, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
        this.maxLevel = pMaxLevel;
    }

    @Override
    public int m_6586_() {
        return maxLevel;
    }
}
