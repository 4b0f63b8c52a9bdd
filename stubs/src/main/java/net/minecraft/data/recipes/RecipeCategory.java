// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC
}
