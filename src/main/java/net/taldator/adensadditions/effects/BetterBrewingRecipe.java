/*
 * A Forge brewing recipe that accepts a stack of inputContainer holding inputPotion, plus anything
 * matching ingredient. It yields a new stack of outputContainer holding outputPotion. The
 * three-argument constructor uses Items.f_42589_ for both containers.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class BetterBrewingRecipe implements IBrewingRecipe {
    private final Potion inputPotion;
    private final Ingredient ingredient;
    private final Potion outputPotion;
    private final Item inputContainer;
    private final Item outputContainer;

    // Default container is a Regular Potion
    public BetterBrewingRecipe(Potion inputPotion, Ingredient ingredient, Potion outputPotion) {
        this(inputPotion, ingredient, outputPotion, Items.f_42589_, Items.f_42589_);
    }

    public BetterBrewingRecipe(Potion inputPotion, Ingredient ingredient, Potion outputPotion,
                               Item inputContainer, Item outputContainer) {
        this.inputPotion = inputPotion;
        this.ingredient = ingredient;
        this.outputPotion = outputPotion;
        this.inputContainer = inputContainer;
        this.outputContainer = outputContainer;
    }

    @Override
    public boolean isInput(ItemStack input) {
        // The potion is compared by identity, so only that exact Potion object matches.
        return input.m_150930_(inputContainer) && PotionUtils.m_43579_(input) == inputPotion;
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return this.ingredient.test(ingredient);
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        // Checks both inputs again and returns ItemStack.f_41583_ when either fails. On a match
        // the output is a new single-item stack, so nothing else from the input stack carries
        // over.
        if (isInput(input) && isIngredient(ingredient)) {
            ItemStack outputStack = new ItemStack(outputContainer);

            PotionUtils.m_43549_(outputStack, outputPotion);
            return outputStack;
        }
        return ItemStack.f_41583_;
    }
}
