package net.taldator.adensadditions.item;

import java.util.function.Supplier;

import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum ModArmorMaterials implements ArmorMaterial {
	/**
	 * The composite armor, once called raptorial. The repair ingredient is a supplier, so the item is
	 * resolved only when it is needed.
	 */
	COMPOSITE(() -> Ingredient.m_43929_(new ItemLike[]{ModItems.PERIDOT_COMPOSITE.get()}));
	
	private final Supplier<Ingredient> repairIngredient;
	
	ModArmorMaterials(Supplier<Ingredient> repairIngredient) {
		this.repairIngredient = repairIngredient;
	}
	
	@Override
	public Ingredient m_6230_() {
		return repairIngredient.get();
	}
}
