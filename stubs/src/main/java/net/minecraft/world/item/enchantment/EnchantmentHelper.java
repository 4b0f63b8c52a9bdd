// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads enchantments from a stack's tag: "Enchantments" maps each enchantment's id to its level. */
public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (!stack.m_41782_()) return 0;
        return stack.m_41783_().m_128469_("Enchantments").m_128451_(String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
    }
}
