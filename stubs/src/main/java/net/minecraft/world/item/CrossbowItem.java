// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Its stack's tag says whether it is charged ("Charged") and with what ("ChargedProjectiles": index to item id). */
public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }

    public static boolean m_40932_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("Charged");
    }

    private static List<ItemStack> m_40941_(ItemStack stack) {
        List<ItemStack> projectiles = new ArrayList<>();
        if (stack.m_41782_()) {
            CompoundTag loaded = stack.m_41783_().m_128469_("ChargedProjectiles");
            for (String key : loaded.m_128431_()) {
                projectiles.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(loaded.m_128461_(key)))));
            }
        }
        return projectiles;
    }
}
