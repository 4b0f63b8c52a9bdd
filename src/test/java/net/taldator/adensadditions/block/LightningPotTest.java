package net.taldator.adensadditions.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;
import net.taldator.adensadditions.TestHost;
import org.junit.jupiter.api.Test;

class LightningPotTest {
    static final BlockPos S = new BlockPos(0, 64, 0);
    static final Iterable<BlockPos> BOX = BlockPos.m_121940_(S.m_7918_(-1, -2, -1), S.m_7918_(1, 1, 1));

    /** Fills the strike box with composite conductors, lets the entity join, counts the energized ones. */
    static int strike(ServerLevel level, Entity entity) {
        for (BlockPos p : BOX) level.m_46597_(p, ModBlocks.COMPOSITE_CONDUCTOR.get().m_49966_());
        entity.m_6034_(0.5, 64, 0.5);
        level.m_7967_(entity);
        int n = 0;
        for (BlockPos p : BOX) if (level.m_8055_(p).m_60713_(ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get())) n++;
        return n;
    }

    @Test
    void lightningEnergizesConductorsInReach() {
        ServerLevel level = TestHost.level();
        assertTrue(strike(level, EntityType.LIGHTNING_BOLT.m_20615_(level)) > 0);
    }

    @Test
    void lightningChanceAndOtherEntities() {
        ServerLevel level = TestHost.level();
        BlockPos[] outside = {S.m_7918_(2, 0, 0), S.m_7918_(0, -3, 0), S.m_7918_(0, 2, 0), S.m_7918_(-1, 0, -2)};
        for (BlockPos p : outside) level.m_46597_(p, ModBlocks.COMPOSITE_CONDUCTOR.get().m_49966_());
        int n = 0;
        for (int i = 0; i < 20; i++) n += strike(level, EntityType.LIGHTNING_BOLT.m_20615_(level));
        assertTrue(n > 140 && n < 220, "" + n);
        for (BlockPos p : outside) assertTrue(level.m_8055_(p).m_60713_(ModBlocks.COMPOSITE_CONDUCTOR.get()));
        assertEquals(0, strike(level, EntityType.ITEM.m_20615_(level)));
    }

    @Test
    void ancientPerennialPlantsInPot() {
        TestHost.load();
        assertSame(ModBlocks.POTTED_ANCIENT_PERENNIAL.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("adensadditions", "potted_ancient_perennial")));
        assertFalse(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("adensadditions", "potted_ancient_perennial")));
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        level.m_46597_(S, Blocks.f_50276_.m_49966_());
        ItemStack flower = new ItemStack(ModBlocks.ANCIENT_PERENNIAL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, flower);
        InteractionResult r = Blocks.f_50276_.m_6227_(level.m_8055_(S), level, S, player, InteractionHand.MAIN_HAND, new BlockHitResult(S.m_252807_(), Direction.UP, S, false));
        assertEquals(InteractionResult.CONSUME, r);
        assertSame(ModBlocks.POTTED_ANCIENT_PERENNIAL.get(), level.m_8055_(S).m_60734_());
        assertEquals(0, flower.m_41613_());
    }
}
