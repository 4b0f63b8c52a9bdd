// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla blocks the mod names, registered as minecraft:<field>. Each but air and water also
 * gets its BlockItem under the same id.
 */
public class Blocks {
    /** Air: what every position holds until something is placed there. */
    public static final Block f_50016_ = reg("f_50016_", new Block(Properties.m_284310_().m_60910_()), false);
    /** Water: a full source. */
    public static final Block f_49990_ = reg("f_49990_", new Block(Properties.m_284310_().m_60910_()) {
        @Override public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.defaultFluidState(); }
    }, false);
    /** Amethyst block, budding amethyst, amethyst cluster, large, medium and small buds. */
    public static final Block f_152490_ = reg("f_152490_", new AmethystBlock(Properties.m_284310_()), true);
    public static final Block f_152491_ = reg("f_152491_", new AmethystBlock(Properties.m_284310_()), true);
    public static final Block f_152492_ = reg("f_152492_", new AmethystClusterBlock(3, 3, Properties.m_284310_()), true);
    public static final Block f_152493_ = reg("f_152493_", new AmethystClusterBlock(4, 2, Properties.m_284310_()), true);
    public static final Block f_152494_ = reg("f_152494_", new AmethystClusterBlock(3, 3, Properties.m_284310_()), true);
    public static final Block f_152495_ = reg("f_152495_", new AmethystClusterBlock(3, 3, Properties.m_284310_()), true);
    /** The empty flower pot. */
    public static final Block f_50276_ = reg("f_50276_", new FlowerPotBlock(null, () -> f_50016_, Properties.m_284310_().m_60955_()), true);
    public static final Block f_152497_ = plain("f_152497_");
    public static final Block f_152599_ = plain("f_152599_");
    public static final Block f_271439_ = plain("f_271439_");
    public static final Block f_49992_ = plain("f_49992_");
    public static final Block f_49993_ = plain("f_49993_");
    public static final Block f_50114_ = plain("f_50114_");
    public static final Block f_50129_ = plain("f_50129_");
    public static final Block f_50141_ = plain("f_50141_");
    public static final Block f_50235_ = plain("f_50235_");
    public static final Block f_50684_ = plain("f_50684_");

    private static Block plain(String name) { return reg(name, new Block(Properties.m_284310_()), true); }

    private static Block reg(String name, Block block, boolean withItem) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.BLOCKS.register(id, block);
        if (withItem) ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
        return block;
    }
}
