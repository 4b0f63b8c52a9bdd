/*
 * Declares the mod's enchantments in one deferred register. Most entries are LeveledEnchantment
 * instances made through the private helper, which fixes the rarity at RARE and allows one slot.
 * Three entries use dedicated classes whose rules live in those classes. Every entry stays a
 * supplier until register(IEventBus) attaches the register to the mod bus and the registry event
 * runs.
 */
package net.taldator.adensadditions.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "adensadditions");

    /**
     * Only the rarity is given here. Category, slots and maximum level come from
     * ShatteringStrikeEnchantment itself.
     */
    public static final RegistryObject<Enchantment> SHATTERING_STRIKE = ENCHANTMENTS.register("shattering_strike",
            () -> new ShatteringStrikeEnchantment(Enchantment.Rarity.RARE));

    // Boots: each level absorbs 50 blocks of fall. Leggings: levels 1 to 3 shorten the buildup.
    public static final RegistryObject<Enchantment> NEGATED_FALL = register("negated_fall", EnchantmentCategory.ARMOR_FEET, 2, EquipmentSlot.FEET);
    /**
     * Momentum can reach level 3 and applies only in the legs slot.
     */
    public static final RegistryObject<Enchantment> MOMENTUM = register("momentum", EnchantmentCategory.ARMOR_LEGS, 3, EquipmentSlot.LEGS);

    // Aberrant sword
    public static final RegistryObject<Enchantment> VILE = register("vile", EnchantmentCategory.WEAPON, 1, EquipmentSlot.MAINHAND);
    /**
     * Frenzy stops at level 2.
     */
    public static final RegistryObject<Enchantment> FRENZY = register("frenzy", EnchantmentCategory.WEAPON, 2, EquipmentSlot.MAINHAND);

    // Perithyst scythe: Accelerate stops shortening the cooldown at 4, and Overcharge has one
    // level. Both are limited to the V2 scythe like Shattering Strike and Crystal Conscious.
    public static final RegistryObject<Enchantment> ACCELERATE = ENCHANTMENTS.register("accelerate",
            () -> new ShatteringStrikeEnchantment(Enchantment.Rarity.RARE));
    /**
     * Overcharge reuses CrystalConsciousEnchantment with the main hand slot. Its maximum level and
     * allowed items come from that class.
     */
    public static final RegistryObject<Enchantment> OVERCHARGE = ENCHANTMENTS.register("overcharge",
            () -> new CrystalConsciousEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> FRACTURE = register("fracture", EnchantmentCategory.WEAPON, 2, EquipmentSlot.MAINHAND);
    public static final RegistryObject<Enchantment> VOLLEY = register("volley", EnchantmentCategory.WEAPON, 2, EquipmentSlot.MAINHAND);

    // Riptide weapon: Crystalline Edge's duration stops growing at 5, Whirlwind's charges at 6.
    public static final RegistryObject<Enchantment> CRYSTALLINE_EDGE = register("crystalline_edge", EnchantmentCategory.WEAPON, 5, EquipmentSlot.MAINHAND);
    /**
     * Whirlwind allows up to level 6, matching the charge cap noted above.
     */
    public static final RegistryObject<Enchantment> WHIRLWIND = register("whirlwind", EnchantmentCategory.WEAPON, 6, EquipmentSlot.MAINHAND);

    /**
     * The lambda captures the arguments, so each enchantment is built only when the registry event
     * fires. Each name must be unique within ENCHANTMENTS, because registering a duplicate name
     * throws.
     */
    private static RegistryObject<Enchantment> register(String name, EnchantmentCategory category, int maxLevel, EquipmentSlot slot) {
        return ENCHANTMENTS.register(name, () -> new LeveledEnchantment(Enchantment.Rarity.RARE, category, maxLevel, slot));
    }

    /**
     * Must run with the mod event bus before the registry events. Until then, each RegistryObject
     * above is empty.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
