// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

/** Reads and writes one type of recipe; a recipe file names its serializer's registry id as its type. */
public interface RecipeSerializer<T> {
    /** The smelting serializer (minecraft:smelting). */
    RecipeSerializer<?> f_44091_ = register("smelting");

    private static RecipeSerializer<?> register(String name) {
        RecipeSerializer<?> serializer = new RecipeSerializer<>() { };
        ForgeRegistry.of("recipe_serializer").register(new ResourceLocation("minecraft", name), serializer);
        return serializer;
    }
}
