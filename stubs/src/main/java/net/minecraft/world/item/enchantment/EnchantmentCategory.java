// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/** The kind of item an enchantment goes on. */
public enum EnchantmentCategory {
    WEAPON {
        @Override public boolean m_7454_(Item item) { return item instanceof SwordItem; }
    },
    ARMOR_FEET {
        @Override public boolean m_7454_(Item item) { return item instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.FEET; }
    },
    ARMOR_LEGS {
        @Override public boolean m_7454_(Item item) { return item instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.LEGS; }
    };

    public abstract boolean m_7454_(Item item);
}
