// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistry;

/** A stack's potion is kept in its tag as the potion's registry id under "Potion". */
public class PotionUtils {
    private static final ForgeRegistry<Potion> POTIONS = ForgeRegistry.of("potion");

    public static Potion m_43579_(ItemStack stack) {
        return stack.m_41782_() ? POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion"))) : null;
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", String.valueOf(POTIONS.getKey(potion)));
        return stack;
    }
}
