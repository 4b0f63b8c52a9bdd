// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's items the mod names, each registered as minecraft:<field>. */
public class Items {
    public static final Item f_150998_ = register("f_150998_", new Item(new Item.Properties()));
    public static final Item f_151049_ = register("f_151049_", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("f_42398_", new Item(new Item.Properties()));
    /** The bowl (the stew recipe takes it; bowl food leaves it). */
    public static final Item f_42399_ = register("f_42399_", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("f_42500_", new Item(new Item.Properties()));
    public static final Item f_42545_ = register("f_42545_", new Item(new Item.Properties()));
    /** The potion: its stack's tag names the potion it holds. */
    public static final Item f_42589_ = register("f_42589_", new Item(new Item.Properties().m_41487_(1)));
    /** The glass bottle (the conductors fill it with lightning). */
    public static final Item f_42590_ = register("f_42590_", new Item(new Item.Properties()));
    public static final Item f_42612_ = register("f_42612_", new Item(new Item.Properties()));
    /** The crossbow. */
    public static final Item f_42717_ = register("f_42717_", new CrossbowItem(new Item.Properties().m_41487_(1)));

    private static Item register(String field, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", field), item);
        return item;
    }
}
