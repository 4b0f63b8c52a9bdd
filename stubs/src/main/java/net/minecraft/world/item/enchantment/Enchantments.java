// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's enchantments the mod names, each registered as minecraft:<field>; only who they are is used. */
public class Enchantments {
    public static final Enchantment f_44977_ = register("f_44977_");
    public static final Enchantment f_44978_ = register("f_44978_");
    public static final Enchantment f_44979_ = register("f_44979_");
    public static final Enchantment f_44981_ = register("f_44981_");
    public static final Enchantment f_44985_ = register("f_44985_");
    public static final Enchantment f_44987_ = register("f_44987_");

    private static Enchantment register(String field) {
        Enchantment enchantment = new Enchantment(null, null, new EquipmentSlot[0]) { };
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", field), enchantment);
        return enchantment;
    }
}
