/*
 * Exposes CrossbowItem's getChargedProjectiles, which reads the charged list from a stack, as a
 * static call through a Mixin invoker.
 */
package net.taldator.adensadditions.mixin;

import java.util.List;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CrossbowItem.class)
public interface CrossbowItemAccessor {
    @Invoker("getChargedProjectiles")
    static List<ItemStack> callGetChargedProjectiles(ItemStack stack) {
        // Mixin replaces this body, so the throw only runs if the mixin was not applied.
        throw new UnsupportedOperationException();
    }
}
