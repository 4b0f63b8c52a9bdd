// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

/** What armor is made of; its pieces are repaired with the repair ingredient. */
public interface ArmorMaterial {
    Ingredient m_6230_();
}
