// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.armortrim;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/** An armor trim material: its asset name, the item it is made from, its model index and its name. */
public record TrimMaterial(String assetName, Holder<Item> ingredient, float itemModelIndex,
                           Map<ArmorMaterial, String> overrideArmorMaterials, Component description) {
}
