// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

/** The 0xRRGGBB tint of a stack's tint layer; -1 leaves it untinted. */
@FunctionalInterface
public interface ItemColor {
    int m_92671_(ItemStack stack, int tintIndex);
}
