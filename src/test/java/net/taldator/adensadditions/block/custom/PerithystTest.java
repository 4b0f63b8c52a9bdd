package net.taldator.adensadditions.block.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;
import org.junit.jupiter.api.Test;

class PerithystTest {
    static final BlockPos P = new BlockPos(0, 64, 0);
    static final BlockState FULL;

    static {
        TestHost.load();
        FULL = ModBlocks.CALCITE_ALTAR_BLOCK.get().m_49966_().m_61124_(PeridotFillAltarBlock.FILLED, true);
    }

    static InteractionResult use(Level level, BlockPos pos, Player player, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockState s = level.m_8055_(pos);
        return s.m_60734_().m_6227_(s, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos.m_252807_(), Direction.UP, pos, false));
    }

    static void tick(ServerLevel level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        s.m_60734_().m_213898_(s, level, pos, level.f_46441_);
    }

    static List<ExperienceOrb> breakOre(ServerLevel level, Block ore, ItemStack tool, boolean xp) {
        level.entities().clear();
        ore.m_213646_(ore.m_49966_(), level, P, tool, xp);
        return level.entities().stream().map(ExperienceOrb.class::cast).toList();
    }

    /** Budding perithyst at P on f_50684_ with a filled altar north of it. */
    static ServerLevel budding() {
        ServerLevel level = TestHost.level();
        level.m_46597_(P, ModBlocks.BUDDING_PERITHYST.get().m_49966_());
        level.m_46597_(P.m_7495_(), Blocks.f_50684_.m_49966_());
        level.m_46597_(P.m_122012_(), FULL);
        return level;
    }

    /** Random ticks on the budding block, the altar refilled after each. */
    static void grow(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick(level, P);
            level.m_46597_(P.m_122012_(), FULL);
        }
    }

    @Test
    void oresDropExperienceAtCentre() {
        ServerLevel level = TestHost.level();
        for (var ore : List.of(ModBlocks.SAND_PERIDOT_ORE, ModBlocks.RED_SAND_PERIDOT_ORE, ModBlocks.CLAY_PERIDOT_ORE)) {
            List<ExperienceOrb> orbs = breakOre(level, ore.get(), new ItemStack(Items.f_42612_), true);
            assertEquals(1, orbs.size());
            assertEquals(P.m_252807_(), orbs.get(0).m_20182_());
        }
    }

    @Test
    void oreExperienceRangeAndSilkTouch() {
        ServerLevel level = TestHost.level();
        Block ore = ModBlocks.SAND_PERIDOT_ORE.get();
        int[] seen = new int[3];
        for (int i = 0; i < 200; i++) seen[breakOre(level, ore, ItemStack.f_41583_, true).get(0).getValue()]++;
        assertTrue(seen[1] > 50 && seen[2] > 50);
        ItemStack silk = new ItemStack(Items.f_42612_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        assertTrue(breakOre(level, ore, silk, true).isEmpty());
        assertTrue(breakOre(level, ore, ItemStack.f_41583_, false).isEmpty());
    }

    @Test
    void altarTakesAndGivesPeridot() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 65, 0);
        level.m_46597_(P, ModBlocks.CALCITE_ALTAR_BLOCK.get().m_49966_());
        ItemStack peridot = new ItemStack(ModItems.PERIDOT.get());
        assertEquals(InteractionResult.CONSUME, use(level, P, player, peridot));
        assertSame(FULL, level.m_8055_(P));
        assertEquals(0, peridot.m_41613_());
        assertEquals(InteractionResult.CONSUME, use(level, P, player, ItemStack.f_41583_));
        assertFalse(level.m_8055_(P).m_61143_(PeridotFillAltarBlock.FILLED));
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ModItems.PERIDOT.get())));
    }

    @Test
    void altarUseBranches() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 65, 0);
        level.m_46597_(P, ModBlocks.CALCITE_ALTAR_BLOCK.get().m_49966_());
        assertEquals(InteractionResult.PASS, use(level, P, player, ItemStack.f_41583_));
        assertEquals(InteractionResult.PASS, use(level, P, player, new ItemStack(Items.f_42612_)));
        player.m_150110_().f_35937_ = true;
        ItemStack peridot = new ItemStack(ModItems.PERIDOT.get());
        use(level, P, player, peridot);
        assertEquals(1, peridot.m_41613_());
        assertEquals(InteractionResult.PASS, use(level, P, player, peridot));
        assertSame(FULL, level.m_8055_(P));
        Player client = TestHost.client();
        client.m_9236_().m_46597_(P, FULL);
        assertEquals(InteractionResult.SUCCESS, use(client.m_9236_(), P, client, ItemStack.f_41583_));
        assertSame(FULL, client.m_9236_().m_8055_(P));
    }

    @Test
    void altarConvertsBuddingAmethyst() {
        ServerLevel level = TestHost.level();
        BlockPos n = P.m_122029_();
        level.m_46597_(P, FULL);
        level.m_46597_(n, Blocks.f_152491_.m_49966_());
        level.m_46597_(n.m_7495_(), Blocks.f_50684_.m_49966_());
        for (int i = 0; i < 200 && level.m_8055_(P) == FULL; i++) tick(level, P);
        assertTrue(level.m_8055_(n).m_60713_(ModBlocks.BUDDING_PERITHYST.get()));
        assertFalse(level.m_8055_(P).m_61143_(PeridotFillAltarBlock.FILLED));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.PERITHYST.get()));
        assertEquals(40, level.sentParticles.get(0).count());
        assertSame(ModParticles.BONE_PARTICLES.get(), level.sentParticles.get(0).options());
    }

    @Test
    void altarConversionRules() {
        // chance 0.25 per filled altar around the neighbour
        int[] hits = new int[2];
        BlockPos n = P.m_122029_();
        for (int k = 0; k < 2; k++) {
            ServerLevel level = TestHost.level();
            for (int i = 0; i < 400; i++) {
                level.m_46597_(P, FULL);
                if (k == 1) level.m_46597_(n.m_122029_(), FULL);
                level.m_46597_(n, Blocks.f_152491_.m_49966_());
                level.m_46597_(n.m_7495_(), Blocks.f_50684_.m_49966_());
                tick(level, P);
                if (level.m_8055_(n).m_60713_(ModBlocks.BUDDING_PERITHYST.get())) hits[k]++;
            }
        }
        assertTrue(hits[0] > 70 && hits[0] < 130 && hits[1] > 170 && hits[1] < 230, hits[0] + " " + hits[1]);
        // two sure neighbours (four filled altars each): one converts, one altar empties
        ServerLevel level = TestHost.level();
        Set<BlockPos> altars = new HashSet<>();
        List<BlockPos> buds = List.of(P.m_122029_(), P.m_122024_());
        for (BlockPos b : buds) {
            level.m_46597_(b, Blocks.f_152491_.m_49966_());
            level.m_46597_(b.m_7495_(), Blocks.f_50684_.m_49966_());
            for (Direction d : Direction.Plane.HORIZONTAL) altars.add(b.m_121945_(d));
        }
        altars.forEach(a -> level.m_46597_(a, FULL));
        tick(level, P);
        assertEquals(1, buds.stream().filter(b -> level.m_8055_(b).m_60713_(ModBlocks.BUDDING_PERITHYST.get())).count());
        assertEquals(altars.size() - 1, altars.stream().filter(a -> level.m_8055_(a) == FULL).count());
        // no f_50684_ below, or an empty altar: nothing
        ServerLevel other = TestHost.level();
        other.m_46597_(P, FULL);
        other.m_46597_(P.m_122029_(), Blocks.f_152491_.m_49966_());
        BlockPos b = P.m_122024_().m_122024_();
        other.m_46597_(b.m_122029_(), ModBlocks.CALCITE_ALTAR_BLOCK.get().m_49966_());
        other.m_46597_(b.m_122024_(), FULL);
        other.m_46597_(b, Blocks.f_152491_.m_49966_());
        other.m_46597_(b.m_7495_(), Blocks.f_50684_.m_49966_());
        for (int i = 0; i < 100; i++) {
            tick(other, P);
            tick(other, b.m_122029_());
        }
        assertTrue(other.m_8055_(P.m_122029_()).m_60713_(Blocks.f_152491_) && other.m_8055_(b).m_60713_(Blocks.f_152491_));
    }

    @Test
    void buddingRitualDropsClumps() {
        ServerLevel level = budding();
        BlockPos up = P.m_7494_();
        level.m_46597_(up, Blocks.f_152599_.m_49966_());
        for (int i = 0; i < 100 && !level.m_8055_(up).m_60795_(); i++) grow(level, 1);
        assertTrue(level.m_8055_(up).m_60795_());
        ItemEntity clump = (ItemEntity) level.entities().get(0);
        assertTrue(clump.getItem().m_150930_(ModItems.PERIDOT_COMPOSITE_CLUMP.get()) && clump.getItem().m_41613_() <= 2);
        assertEquals(up.m_252807_(), clump.m_20182_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.MOB_EXPLODE.get()));
    }

    @Test
    void buddingPotsAndGrows() {
        ServerLevel level = budding();
        BlockPos up = P.m_7494_();
        Block potted = new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, () -> Blocks.f_50114_, BlockBehaviour.Properties.m_284310_());
        level.m_46597_(up, potted.m_49966_());
        for (int i = 0; i < 100 && level.m_8055_(up).m_60713_(potted); i++) grow(level, 1);
        assertTrue(level.m_8055_(up).m_60713_(ModBlocks.POTTED_ANCIENT_PERENNIAL.get()));
        // empty pot above stays; water east grows through every stage waterlogged; a cluster facing away stays
        level.m_46597_(up, Blocks.f_50276_.m_49966_());
        level.m_46597_(P.m_122029_(), Blocks.f_49990_.m_49966_());
        BlockState away = ModBlocks.SMALL_PERITHYST_CLUSTER.get().m_49966_();
        level.m_46597_(P.m_122024_(), away);
        level.m_46597_(P.m_122019_(), Blocks.f_50016_.m_49966_());
        grow(level, 400);
        BlockState grown = level.m_8055_(P.m_122029_());
        assertTrue(grown.m_60713_(ModBlocks.PERITHYST_CLUSTER.get()));
        assertEquals(Direction.EAST, grown.m_61143_(AmethystClusterBlock.f_152006_));
        assertTrue(grown.m_61143_(AmethystClusterBlock.f_152005_));
        assertFalse(level.m_8055_(P.m_122019_()).m_61143_(AmethystClusterBlock.f_152005_));
        assertSame(away, level.m_8055_(P.m_122024_()));
        assertTrue(level.m_8055_(up).m_60713_(Blocks.f_50276_));
        // without f_50684_ below nothing grows
        level.m_46597_(P.m_7495_(), Blocks.f_50235_.m_49966_());
        level.m_46597_(P.m_122029_(), Blocks.f_50016_.m_49966_());
        grow(level, 100);
        assertTrue(level.m_8055_(P.m_122029_()).m_60795_());
    }

    @Test
    void standingOnBuddingGivesAberrant() {
        ServerLevel level = budding();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        Block block = ModBlocks.BUDDING_PERITHYST.get();
        block.m_141947_(level, P, level.m_8055_(P), player);
        assertEquals(600, player.m_21124_(ModEffects.ABERRANT.get()).m_19557_());
        ServerPlayer other = TestHost.player(level, 0.5, 65, 0.5);
        level.m_46597_(P.m_122012_(), ModBlocks.CALCITE_ALTAR_BLOCK.get().m_49966_());
        block.m_141947_(level, P, level.m_8055_(P), other);
        assertFalse(other.m_21023_(ModEffects.ABERRANT.get()));
    }

    @Test
    void buddingDisplayTicksTerra() {
        Level level = TestHost.client().m_9236_();
        level.m_46597_(P, ModBlocks.BUDDING_PERITHYST.get().m_49966_());
        level.m_46597_(P.m_7495_(), Blocks.f_50684_.m_49966_());
        level.m_46597_(P.m_122012_(), FULL);
        level.m_46597_(P.m_7494_(), Blocks.f_152599_.m_49966_());
        for (int i = 0; i < 100; i++) ModBlocks.BUDDING_PERITHYST.get().m_214162_(level.m_8055_(P), level, P, level.f_46441_);
        assertTrue(level.particles.size() > 215 && level.particles.size() < 250);
        assertTrue(level.particles.stream().allMatch(p -> p.options() == ModParticles.TERRA_PARTICLES.get()));
        assertEquals(200, level.particles.stream().filter(p -> p.yd() == 0.05).count());
    }
}
