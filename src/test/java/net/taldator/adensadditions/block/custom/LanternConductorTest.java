package net.taldator.adensadditions.block.custom;

import static net.taldator.adensadditions.block.custom.PerithystTest.P;
import static net.taldator.adensadditions.block.custom.PerithystTest.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.item.ModItems;
import org.junit.jupiter.api.Test;

class LanternConductorTest {
    static int light(BlockState s) { return s.m_60734_().properties.lightEmission.applyAsInt(s); }

    static boolean holds(Player p, ItemStack stack) {
        return p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(stack.m_41720_()));
    }

    @Test
    void lanternPlacedUnlitAndToggles() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        Block lantern = ModBlocks.PERIDOT_COMPOSITE_LANTERN.get();
        level.m_46597_(P.m_7495_(), Blocks.f_50235_.m_49966_());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(lantern));
        lantern.m_5456_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(P.m_252807_(), Direction.UP, P.m_7495_(), false)));
        assertSame(lantern.m_49966_(), level.m_8055_(P));
        assertEquals(0, light(level.m_8055_(P)));
        assertEquals(InteractionResult.SUCCESS, use(level, P, player, ItemStack.f_41583_));
        assertTrue(level.m_8055_(P).m_61143_(CompositeLanternBlock.LIT));
        assertEquals(15, light(level.m_8055_(P)));
        assertEquals(InteractionResult.SUCCESS, use(level, P, player, ItemStack.f_41583_));
        assertEquals(0, light(level.m_8055_(P)));
        assertEquals(SoundEvents.f_12088_, level.sounds.get(0).sound());
        assertEquals(1.2f, level.sounds.get(0).pitch());
        assertEquals(0.8f, level.sounds.get(1).pitch());
    }

    @Test
    void lanternOnClientOnlySucceeds() {
        Player player = TestHost.client();
        Level level = player.m_9236_();
        level.m_46597_(P, ModBlocks.PERIDOT_COMPOSITE_LANTERN.get().m_49966_());
        assertEquals(InteractionResult.SUCCESS, use(level, P, player, ItemStack.f_41583_));
        assertFalse(level.m_8055_(P).m_61143_(CompositeLanternBlock.LIT));
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void bottleDrainsEnergizedConductor() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        level.m_46597_(P, ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get().m_49966_());
        ItemStack bottle = new ItemStack(Items.f_42612_);
        assertEquals(InteractionResult.CONSUME, use(level, P, player, bottle));
        assertEquals(0, bottle.m_41613_());
        assertTrue(holds(player, new ItemStack(ModItems.LIGHTNING_BOTTLE.get())));
        assertSame(ModBlocks.COMPOSITE_CONDUCTOR.get().m_49966_(), level.m_8055_(P));
        assertEquals(2, level.sounds.size());
    }

    @Test
    void bottleRules() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        BlockState energized = ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get().m_49966_();
        level.m_46597_(P, energized);
        assertEquals(InteractionResult.PASS, use(level, P, player, new ItemStack(ModItems.PERIDOT.get())));
        assertSame(energized, level.m_8055_(P));
        // full inventory: the lightning bottle drops into the level
        for (int i = 1; i < 36; i++) player.m_150109_().f_35974_.set(i, new ItemStack(Blocks.f_50235_));
        ItemStack bottles = new ItemStack(Items.f_42612_, 2);
        use(level, P, player, bottles);
        assertEquals(1, bottles.m_41613_());
        ItemEntity dropped = (ItemEntity) level.entities().get(1);
        assertTrue(dropped.getItem().m_150930_(ModItems.LIGHTNING_BOTTLE.get()));
        // a creative player keeps the bottle, on either conductor
        player.m_150110_().f_35937_ = true;
        player.m_150109_().f_35974_.set(1, ItemStack.f_41583_);
        level.m_46597_(P, energized);
        use(level, P, player, bottles);
        assertEquals(InteractionResult.CONSUME, use(level, P, player, bottles));
        assertEquals(1, bottles.m_41613_());
        assertTrue(holds(player, new ItemStack(ModItems.LIGHTNING_BOTTLE.get())));
        assertSame(ModBlocks.COMPOSITE_CONDUCTOR.get().m_49966_(), level.m_8055_(P));
        assertEquals(InteractionResult.PASS, use(level, P, player, ItemStack.f_41583_));
    }
}
