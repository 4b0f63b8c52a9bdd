// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ApplyBonusCount {
    /** Adds to the count by the level of the enchantment on the tool, as ore drops do. */
    public static JsonObject m_79915_(Enchantment enchantment) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        json.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        json.addProperty("formula", "minecraft:ore_drops");
        return json;
    }
}
