package net.taldator.adensadditions.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
	/**
	 * The composite armor, once called raptorial. The repair ingredient is a supplier, so the item is
	 * resolved only when it is needed.
	 */
	COMPOSITE("composite", 20, new int[]{3, 7, 6, 3}, 15, SoundEvents.f_11677_, 1.0F, 0.0F,
		() -> Ingredient.m_43929_(ModItems.PERIDOT_COMPOSITE.get()));
	
	/** Durability of each piece per point of the durability multiplier, in ArmorItem.Type order. */
	private static final int[] BASE_DURABILITY = {11, 16, 15, 13};
	
	private final String name;
	private final int durabilityMultiplier;
	private final int[] protectionAmounts;
	private final int enchantmentValue;
	private final SoundEvent equipSound;
	private final float toughness;
	private final float knockbackResistance;
	private final Supplier<Ingredient> repairIngredient;
	
	ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue, SoundEvent equipSound,
			float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.protectionAmounts = protectionAmounts;
		this.enchantmentValue = enchantmentValue;
		this.equipSound = equipSound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
		this.repairIngredient = repairIngredient;
	}
	
	@Override
	public int m_266425_(ArmorItem.Type pType) {
		return BASE_DURABILITY[pType.ordinal()] * this.durabilityMultiplier;
	}
	
	@Override
	public int m_7366_(ArmorItem.Type pType) {
		return this.protectionAmounts[pType.ordinal()];
	}
	
	@Override
	public int m_6646_() {
		return this.enchantmentValue;
	}
	
	@Override
	public SoundEvent m_7344_() {
		return this.equipSound;
	}
	
	@Override
	public Ingredient m_6230_() {
		return repairIngredient.get();
	}
	
	/**
	 * The material's id in the mod's namespace; the worn textures are looked up under it.
	 */
	@Override
	public String m_6082_() {
		return "adensadditions:" + this.name;
	}
	
	@Override
	public float m_6651_() {
		return this.toughness;
	}
	
	@Override
	public float m_6649_() {
		return this.knockbackResistance;
	}
}
