// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** An enchantment: how rare it is, the kind of item it goes on, the slots it acts in, and its rules. */
public abstract class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public int m_6586_() { return 1; }

    /** Whether it can go on the stack: its category accepts the item. */
    public boolean m_6081_(ItemStack stack) { return category.m_7454_(stack.m_41720_()); }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return m_6081_(stack); }

    /** Whether it can share a stack with the other one; never with itself. */
    public boolean m_5975_(Enchantment other) { return this != other; }

    public boolean m_6591_() { return false; }

    public boolean m_6594_() { return true; }

    public boolean m_6589_() { return false; }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
