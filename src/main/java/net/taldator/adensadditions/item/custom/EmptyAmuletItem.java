/*
 * Turns an empty amulet into a trinket when the player uses it on one of a fixed set of blocks. A
 * static table maps block suppliers to trinket suppliers. Use on a block scans that table, and a
 * match calls transformItem. On the server, transformItem shrinks the held stack, hands over the
 * trinket and plays a sound; on the client it only spawns particles. Both sides return SUCCESS on
 * a match, so each side runs its own half.
 */
package net.taldator.adensadditions.item.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;

public class EmptyAmuletItem extends Item {

    // Maps each source block to the trinket it produces
    private static final Map<Supplier<Block>, Supplier<Item>> TRANSFORMATIONS = new HashMap<>();

    static {
        // Keys and values are suppliers, so each block and item is fetched with get() at lookup
        // time rather than when the table is filled. Several blocks share one trinket.
        TRANSFORMATIONS.put(ModBlocks.PERITHYST_BLOCK, ModItems.PERITHYST_TRINKET);
        TRANSFORMATIONS.put(ModBlocks.BUDDING_PERITHYST, ModItems.PERITHYST_TRINKET);
        TRANSFORMATIONS.put(ModBlocks.SMALL_PERITHYST_CLUSTER, ModItems.PERITHYST_TRINKET);
        TRANSFORMATIONS.put(ModBlocks.MEDIUM_PERITHYST_CLUSTER, ModItems.PERITHYST_TRINKET);
        TRANSFORMATIONS.put(ModBlocks.LARGE_PERITHYST_CLUSTER, ModItems.PERITHYST_TRINKET);
        TRANSFORMATIONS.put(ModBlocks.PERITHYST_CLUSTER, ModItems.PERITHYST_TRINKET);

        // Vanilla blocks are wrapped in lambdas to fit the supplier key type. Each lambda is a
        // distinct object, so every entry stays separate in the HashMap.
        TRANSFORMATIONS.put(() -> Blocks.f_152490_, ModItems.AMETHYST_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_152491_, ModItems.AMETHYST_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_152495_, ModItems.AMETHYST_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_152494_, ModItems.AMETHYST_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_152493_, ModItems.AMETHYST_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_152492_, ModItems.AMETHYST_TRINKET);

        TRANSFORMATIONS.put(() -> Blocks.f_50333_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50714_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50283_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50413_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50284_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50282_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50331_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50472_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50650_, ModItems.QUARTZ_TRINKET);
        TRANSFORMATIONS.put(() -> Blocks.f_50637_, ModItems.QUARTZ_TRINKET);
    }

    public EmptyAmuletItem(Properties pProperties) {
        super(pProperties);
    }

    // This is called when the player "Right Clicks" a block while holding the Amulet
    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {

        // Get the level and the position of the interaction
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();

        // Get the block and block state that the player "Right Clicked"
        BlockState targetedBlockState = level.m_8055_(pos);
        Block targetedBlock = targetedBlockState.m_60734_();

        // Iterate through the connections to see if there is a match
        for (Map.Entry<Supplier<Block>, Supplier<Item>> entry : TRANSFORMATIONS.entrySet()) {
            // Supplier keys cannot be looked up by block, so the loop resolves each key and
            // compares block identity. The first matching entry wins, although iteration order in
            // a HashMap is unspecified.
            if (targetedBlock == entry.getKey().get()) {
                // Transform the Empty Amulet into the appropriate trinket:
                // one amulet is consumed and the trinket is given to the player
                ItemStack heldStack = pContext.m_43722_();
                Player player = pContext.m_43723_();
                Item trinkItem = entry.getValue().get();

                transformItem(level, player, heldStack, trinkItem, pos);
                // Returned on both sides, so the client runs the particle branch and the server
                // performs the item swap.
                return InteractionResult.SUCCESS;
            }
        }

        // Return pass if no block match was found
        return InteractionResult.PASS;
    }

    private void transformItem(Level level, Player player, ItemStack heldStack, Item outputItem, BlockPos pos) {
        // Only the server changes the inventory and plays the sound; the client branch just draws
        // effects.
        if (!level.m_5776_()) {

            heldStack.m_41774_(1);

            ItemStack trinket = new ItemStack(outputItem);
            // A full inventory drops the trinket at the player instead.
            if (!player.m_150109_().m_36054_(trinket)) {
                // Dropping the trinket at the player keeps it from being lost when the inventory
                // cannot take it.
                player.m_36176_(trinket, false);
            }

            level.m_5594_(null, pos, SoundEvents.f_11998_, SoundSource.BLOCKS, 1.0f, 1.0f);

        } else {

            // Twenty particles are spawned per successful use.
            for (int i = 0; i < 20; ++i) {
                // The +0.5 and -0.5 cancel, so x and z fall in [corner, corner+1); for example,
                // block x=10 gives 10.0 up to 11.0. y spans 0.7 to 1.3 above the block base.
                double x = pos.m_123341_() + 0.5 + level.f_46441_.m_188500_() - 0.5;
                double y = pos.m_123342_() + 0.7 + level.f_46441_.m_188500_() * 0.6;
                double z = pos.m_123343_() + 0.5 + level.f_46441_.m_188500_() - 0.5;

                // Gaussian values scaled by 0.04 give each particle a small random drift in every
                // direction.
                double dx = level.f_46441_.m_188583_() * 0.04;
                double dy = level.f_46441_.m_188583_() * 0.04;
                double dz = level.f_46441_.m_188583_() * 0.04;

                level.m_7106_(ParticleTypes.f_123808_, x, y, z, dx, dy, dz);
            }
        }
    }
}
