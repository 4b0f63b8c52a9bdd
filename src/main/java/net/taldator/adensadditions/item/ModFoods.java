/*
 * Food settings for the two edible tattered items. Effect durations are in ticks. The skin gives
 * ABERRANT for 1000 ticks, which is 50 seconds, a quarter of the time. The stew gives both of its
 * effects every time.
 */
package net.taldator.adensadditions.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.taldator.adensadditions.effects.ModEffects;

public class ModFoods {
	public static final FoodProperties TATTERED_SKIN = new FoodProperties.Builder().m_38760_(2).m_38766_().m_38758_(0.2f)
		.effect(() -> new MobEffectInstance(ModEffects.ABERRANT.get(), 1000), 0.25f)
		.m_38767_();
	
	public static final FoodProperties TATTERED_STEW = new FoodProperties.Builder().m_38760_(6).m_38758_(0.6f)
		.effect(() -> new MobEffectInstance(ModEffects.NEGATED_FALL.get(), 2000), 1f)
		.effect(() -> new MobEffectInstance(ModEffects.ABERRANT.get(), 200), 1f)
		.m_38767_();
}
