/*
 * Drives the mod's custom blocks by calling their block methods on levels from TestHost, then
 * reads back the states, sounds, particles and entities those levels record. Shared helpers call
 * the use and random-tick methods with a hit on the top face, and build fixtures: a budding block
 * on f_50684_ with a FULL altar beside it, an ore broken into orb entities, a box of conductors
 * with an entity added at its centre. Chance-based behaviour is tested by repeating a step
 * hundreds of times and asserting the count falls in a band around the expected rate.
 */
package net.taldator.adensadditions.block.custom;

import static net.minecraft.world.level.block.AmethystClusterBlock.f_152005_;
import static net.minecraft.world.InteractionResult.CONSUME;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static net.taldator.adensadditions.block.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;
import org.junit.jupiter.api.Test;

class BlockJobsTest {
    /**
     * All positions derive from P, so helpers that work at P (breakOre, budding, grow) line up
     * with the neighbour checks in the tests.
     */
    static final BlockPos P = new BlockPos(0, 64, 0), E = P.m_122029_(), W = P.m_122024_(), UP = P.m_7494_();
    static final BlockState EMPTY, FULL;
    static final ItemStack NONE = ItemStack.f_41583_;
    /**
     * BOX is what m_121940_ yields for the corners P offset by (-1, -2, -1) and (1, 1, 1); strike
     * fills and counts over it, and the outside positions in lightningReachChanceAndOtherEntities
     * each lie one step past these corners.
     */
    static final Iterable<BlockPos> BOX = BlockPos.m_121940_(P.m_7918_(-1, -2, -1), P.m_7918_(1, 1, 1));

    static {
        // EMPTY and FULL are read from the altar's registry object, so loading must run before
        // they are taken; FULL differs from EMPTY only in FILLED.
        TestHost.load();
        EMPTY = CALCITE_ALTAR_BLOCK.get().m_49966_();
        FULL = EMPTY.m_61124_(PeridotFillAltarBlock.FILLED, true);
    }

    /**
     * Puts held in the main hand, then calls the block's m_6227_ with a hit at m_252807_ of pos on
     * the UP face; held is the very stack the block sees, so tests read its count afterwards.
     */
    static InteractionResult use(Level level, BlockPos pos, Player player, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockState s = level.m_8055_(pos);
        return s.m_60734_().m_6227_(s, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos.m_252807_(), Direction.UP, pos, false));
    }

    /**
     * One m_213898_ call with the level's own random f_46441_, so results vary between calls and
     * tests repeat ticks to see a chance-based outcome.
     */
    static void tick(ServerLevel level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        s.m_60734_().m_213898_(s, level, pos, level.f_46441_);
    }

    static boolean is(Level level, BlockPos pos, Block block) { return level.m_8055_(pos).m_60713_(block); }

    /**
     * Clears recorded entities, breaks the ore at P with the tool and xp flag, then casts every
     * recorded entity to ExperienceOrb; any other entity would fail the cast.
     */
    static List<ExperienceOrb> breakOre(ServerLevel level, Block ore, ItemStack tool, boolean xp) {
        level.entities().clear();
        ore.m_213646_(ore.m_49966_(), level, P, tool, xp);
        return level.entities().stream().map(ExperienceOrb.class::cast).toList();
    }

    /**
     * Places block at pos with f_50684_ under it, the condition the budding and altar tests switch
     * on or off.
     */
    static void bud(Level level, BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        level.m_46597_(pos.m_7495_(), Blocks.f_50684_.m_49966_());
    }

    /**
     * The budding fixture: BUDDING_PERITHYST at P on f_50684_, with a FULL altar at m_122012_ of
     * P.
     */
    static ServerLevel budding() {
        ServerLevel level = TestHost.level();
        bud(level, P, BUDDING_PERITHYST.get());
        level.m_46597_(P.m_122012_(), FULL);
        return level;
    }

    /**
     * Re-filling the altar after every tick keeps the supply constant, so a step that empties the
     * altar cannot stop growth on the next tick.
     */
    static void grow(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick(level, P);
            level.m_46597_(P.m_122012_(), FULL);
        }
    }

    /**
     * Searches only the f_35974_ list of the inventory.
     */
    static boolean holds(Player p, Item item) { return p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(item)); }

    /**
     * Applies the light emission function from the block's properties to the given state, so a
     * change of state alone can change the value.
     */
    static int light(BlockState s) { return s.m_60734_().properties.lightEmission.applyAsInt(s); }

    /**
     * Fills BOX with COMPOSITE_CONDUCTOR, adds the entity at 0.5, 64, 0.5, then counts BOX
     * positions that became ENERGIZED_COPPER_CONDUCTOR; no tick runs in between, so any change
     * must come from adding the entity.
     */
    static int strike(Level level, Entity entity) {
        for (BlockPos p : BOX) level.m_46597_(p, COMPOSITE_CONDUCTOR.get().m_49966_());
        entity.m_6034_(0.5, 64, 0.5);
        level.m_7967_(entity);
        int n = 0;
        for (BlockPos p : BOX) if (is(level, p, ENERGIZED_COPPER_CONDUCTOR.get())) n++;
        return n;
    }

    @Test
    void oresDropExperienceAtCentre() {
        ServerLevel level = TestHost.level();
        for (var ore : List.of(SAND_PERIDOT_ORE, RED_SAND_PERIDOT_ORE, CLAY_PERIDOT_ORE)) {
            List<ExperienceOrb> orbs = breakOre(level, ore.get(), new ItemStack(Items.f_42612_), true);
            // Each of the three ore variants must put its first orb at the centre of P, m_252807_.
            assertEquals(P.m_252807_(), orbs.get(0).m_20182_());
        }
    }

    @Test
    void oreExperienceRangeAndSilkTouch() {
        ServerLevel level = TestHost.level();
        Block ore = SAND_PERIDOT_ORE.get();
        int[] seen = new int[3];
        // The orb value indexes seen, so a value of 3 or more would throw: values stay within 0 to
        // 2, and over 200 breaks both 1 and 2 must each appear more than 50 times.
        for (int i = 0; i < 200; i++) seen[breakOre(level, ore, NONE, true).get(0).getValue()]++;
        assertTrue(seen[1] > 50 && seen[2] > 50);
        ItemStack silk = new ItemStack(Items.f_42612_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        // The silk-touch tool yields no orbs, and neither does a false xp flag with no tool.
        assertTrue(breakOre(level, ore, silk, true).isEmpty());
        assertTrue(breakOre(level, ore, NONE, false).isEmpty());
    }

    @Test
    void altarTakesAndGivesPeridot() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 65, 0);
        level.m_46597_(P, EMPTY);
        ItemStack peridot = new ItemStack(ModItems.PERIDOT.get());
        // Inserting a peridot uses up the one-item stack and makes the state FULL; an empty-handed
        // use then empties the altar and hands the peridot back.
        assertEquals(CONSUME, use(level, P, player, peridot));
        assertSame(FULL, level.m_8055_(P));
        assertEquals(0, peridot.m_41613_());
        assertEquals(CONSUME, use(level, P, player, NONE));
        assertSame(EMPTY, level.m_8055_(P));
        assertTrue(holds(player, ModItems.PERIDOT.get()));
        // a full inventory, taken back with the empty off hand: the peridot drops at the player
        level.m_46597_(P, FULL);
        player.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42612_));
        FULL.m_60734_().m_6227_(FULL, level, P, player, InteractionHand.OFF_HAND, new BlockHitResult(P.m_252807_(), Direction.UP, P, false));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity i && i.getItem().m_150930_(ModItems.PERIDOT.get())));
    }

    @Test
    void altarUseBranches() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 65, 0);
        level.m_46597_(P, EMPTY);
        // An empty altar passes both for an empty hand and for an item other than peridot.
        assertEquals(PASS, use(level, P, player, NONE));
        assertEquals(PASS, use(level, P, player, new ItemStack(Items.f_42612_)));
        // With f_35937_ set the insert still fills the altar but leaves the stack at 1; a second
        // insert into the FULL altar passes.
        player.m_150110_().f_35937_ = true;
        ItemStack peridot = new ItemStack(ModItems.PERIDOT.get());
        use(level, P, player, peridot);
        assertEquals(1, peridot.m_41613_());
        assertEquals(PASS, use(level, P, player, peridot));
        assertSame(FULL, level.m_8055_(P));
    }

    @Test
    void altarConvertsBuddingAmethyst() {
        ServerLevel level = TestHost.level();
        level.m_46597_(P, FULL);
        bud(level, E, Blocks.f_152491_);
        // Ticks until the altar leaves FULL, capped at 200 so a conversion that never happens
        // fails instead of looping.
        for (int i = 0; i < 200 && level.m_8055_(P) == FULL; i++) tick(level, P);
        assertTrue(is(level, E, BUDDING_PERITHYST.get()));
        assertSame(EMPTY, level.m_8055_(P));
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.PERITHYST.get()));
        assertSame(ModParticles.BONE_PARTICLES.get(), level.sentParticles.get(0).options());
    }

    @Test
    void altarConversionRules() {
        // chance 0.25 per filled altar around the neighbour
        int[] hits = new int[2];
        // k = 0 has one FULL altar beside the budding amethyst at E, k = 1 adds a second; 400
        // trials at 0.25 give about 100 hits, and the band for two altars is centred on 200.
        for (int k = 0; k < 2; k++) {
            ServerLevel level = TestHost.level();
            for (int i = 0; i < 400; i++) {
                level.m_46597_(P, FULL);
                if (k == 1) level.m_46597_(E.m_122029_(), FULL);
                bud(level, E, Blocks.f_152491_);
                tick(level, P);
                if (is(level, E, BUDDING_PERITHYST.get())) hits[k]++;
            }
        }
        assertTrue(hits[0] > 70 && hits[0] < 130 && hits[1] > 170 && hits[1] < 230, hits[0] + " " + hits[1]);
        // two sure neighbours (four filled altars each): one converts, one altar empties
        ServerLevel level = TestHost.level();
        Set<BlockPos> altars = new HashSet<>();
        // Each budding block gets f_50684_ below and an altar on every horizontal side; the set
        // drops positions the two rings share, so altars.size() - 1 counts each altar once.
        for (BlockPos b : List.of(E, W)) {
            bud(level, b, Blocks.f_152491_);
            for (Direction d : Direction.Plane.HORIZONTAL) altars.add(b.m_121945_(d));
        }
        altars.forEach(a -> level.m_46597_(a, FULL));
        tick(level, P);
        assertTrue(is(level, E, BUDDING_PERITHYST.get()) != is(level, W, BUDDING_PERITHYST.get()));
        assertEquals(altars.size() - 1, altars.stream().filter(a -> level.m_8055_(a) == FULL).count());
        // no f_50684_ below, or an empty altar: nothing
        ServerLevel other = TestHost.level();
        other.m_46597_(P, FULL);
        other.m_46597_(E, Blocks.f_152491_.m_49966_());
        other.m_46597_(W, EMPTY);
        bud(other, W.m_122024_(), Blocks.f_152491_);
        other.m_46597_(W.m_122025_(2), FULL);
        // Ticks both P, whose neighbour E lacks f_50684_ below, and the EMPTY altar at W, whose
        // budding neighbour is otherwise ready, 100 times each; neither may convert.
        for (int i = 0; i < 100; i++) {
            tick(other, P);
            tick(other, W);
        }
        assertTrue(is(other, E, Blocks.f_152491_) && is(other, W.m_122024_(), Blocks.f_152491_));
    }

    @Test
    void buddingRitualDropsClumps() {
        ServerLevel level = budding();
        level.m_46597_(UP, Blocks.f_152599_.m_49966_());
        // Grows until UP turns to air per m_60795_, capped at 100 ticks.
        for (int i = 0; i < 100 && !level.m_8055_(UP).m_60795_(); i++) grow(level, 1);
        assertTrue(level.m_8055_(UP).m_60795_());
        ItemEntity clump = (ItemEntity) level.entities().get(0);
        // At most two clumps, spawned at the centre of UP and accompanied by the MOB_EXPLODE
        // sound.
        assertTrue(clump.getItem().m_150930_(ModItems.PERIDOT_COMPOSITE_CLUMP.get()) && clump.getItem().m_41613_() <= 2);
        assertEquals(UP.m_252807_(), clump.m_20182_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.MOB_EXPLODE.get()));
    }

    @Test
    void buddingPotsAndGrows() {
        ServerLevel level = budding();
        // A FlowerPotBlock built here from Blocks.f_50276_ and Blocks.f_50114_, never registered,
        // is placed above; growth must replace it with POTTED_ANCIENT_PERENNIAL.
        Block potted = new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, () -> Blocks.f_50114_, BlockBehaviour.Properties.m_284310_());
        level.m_46597_(UP, potted.m_49966_());
        for (int i = 0; i < 100 && is(level, UP, potted); i++) grow(level, 1);
        assertTrue(is(level, UP, POTTED_ANCIENT_PERENNIAL.get()));
        // empty pot above stays; water east grows waterlogged through every stage, air south dry; a cluster facing away stays
        level.m_46597_(UP, Blocks.f_50276_.m_49966_());
        level.m_46597_(E, Blocks.f_49990_.m_49966_());
        BlockState away = SMALL_PERITHYST_CLUSTER.get().m_49966_();
        level.m_46597_(W, away);
        level.m_46597_(P.m_122019_(), Blocks.f_50016_.m_49966_());
        // The loop ends once E stops being f_49990_, and the first stage placed there must carry
        // f_152005_ true.
        for (int i = 0; i < 200 && is(level, E, Blocks.f_49990_); i++) grow(level, 1);
        assertTrue(level.m_8055_(E).m_61143_(f_152005_));
        // 400 more ticks must carry E to PERITHYST_CLUSTER with f_152005_ kept and f_152006_ EAST,
        // while m_122019_ of P grows without f_152005_ and W keeps exactly the state placed.
        grow(level, 400);
        assertTrue(is(level, E, PERITHYST_CLUSTER.get()) && level.m_8055_(E).m_61143_(f_152005_));
        assertEquals(Direction.EAST, level.m_8055_(E).m_61143_(AmethystClusterBlock.f_152006_));
        assertFalse(level.m_8055_(P.m_122019_()).m_61143_(f_152005_));
        assertSame(away, level.m_8055_(W));
        assertTrue(is(level, UP, Blocks.f_50276_));
        // without f_50684_ below nothing grows
        level.m_46597_(P.m_7495_(), Blocks.f_50235_.m_49966_());
        level.m_46597_(E, Blocks.f_50016_.m_49966_());
        grow(level, 100);
        assertTrue(level.m_8055_(E).m_60795_());
    }

    @Test
    void standingOnBuddingGivesAberrant() {
        ServerLevel level = budding();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        Block block = BUDDING_PERITHYST.get();
        block.m_141947_(level, P, level.m_8055_(P), player);
        // One m_141947_ call while the altar is FULL must give ABERRANT with m_19557_ 600; once
        // the altar is EMPTY a second player gets no effect.
        assertEquals(600, player.m_21124_(ModEffects.ABERRANT.get()).m_19557_());
        ServerPlayer other = TestHost.player(level, 0.5, 65, 0.5);
        level.m_46597_(P.m_122012_(), EMPTY);
        block.m_141947_(level, P, level.m_8055_(P), other);
        assertFalse(other.m_21023_(ModEffects.ABERRANT.get()));
    }

    @Test
    void buddingDisplayTicksTerra() {
        Level level = TestHost.client().m_9236_();
        bud(level, P, BUDDING_PERITHYST.get());
        level.m_46597_(P.m_122012_(), FULL);
        level.m_46597_(UP, Blocks.f_152599_.m_49966_());
        // 100 display ticks on the client level: every particle must be TERRA_PARTICLES, the total
        // from 216 to 249, and exactly 200 with yd 0.05, two per tick over the run.
        for (int i = 0; i < 100; i++) BUDDING_PERITHYST.get().m_214162_(level.m_8055_(P), level, P, level.f_46441_);
        assertTrue(level.particles.size() > 215 && level.particles.size() < 250);
        assertTrue(level.particles.stream().allMatch(p -> p.options() == ModParticles.TERRA_PARTICLES.get()));
        assertEquals(200, level.particles.stream().filter(p -> p.yd() == 0.05).count());
    }

    @Test
    void lanternPlacedUnlitAndToggles() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        Block lantern = PERIDOT_COMPOSITE_LANTERN.get();
        level.m_46597_(P.m_7495_(), Blocks.f_50235_.m_49966_());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(lantern));
        // Placement goes through the block item's m_6225_ against the top of the block under P,
        // and the result must be the default state with light 0.
        lantern.m_5456_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(P.m_252807_(), Direction.UP, P.m_7495_(), false)));
        assertSame(lantern.m_49966_(), level.m_8055_(P));
        assertEquals(0, light(level.m_8055_(P)));
        // Each empty-handed use returns SUCCESS and toggles light 0 to 15 and back; the two
        // recorded sounds are f_12088_ at pitch 1.2 and then at 0.8.
        assertEquals(SUCCESS, use(level, P, player, NONE));
        assertEquals(15, light(level.m_8055_(P)));
        assertEquals(SUCCESS, use(level, P, player, NONE));
        assertSame(lantern.m_49966_(), level.m_8055_(P));
        assertEquals(SoundEvents.f_12088_, level.sounds.get(0).sound());
        assertEquals(1.2f, level.sounds.get(0).pitch());
        assertEquals(0.8f, level.sounds.get(1).pitch());
    }

    @Test
    void lanternOnClientOnlySucceeds() {
        Player player = TestHost.client();
        Level level = player.m_9236_();
        level.m_46597_(P, PERIDOT_COMPOSITE_LANTERN.get().m_49966_());
        // On the client, use still returns SUCCESS but LIT stays false and no sound is recorded.
        assertEquals(SUCCESS, use(level, P, player, NONE));
        assertFalse(level.m_8055_(P).m_61143_(CompositeLanternBlock.LIT));
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void lightningEnergizesConductors() {
        ServerLevel level = TestHost.level();
        assertTrue(strike(level, EntityType.LIGHTNING_BOLT.m_20615_(level)) > 0);
        // the client's copy of the bolt changes nothing
        ClientLevel client = new ClientLevel();
        // Twenty client bolts are tried so a chance-based conversion would show; each must
        // energize none.
        for (int i = 0; i < 20; i++) assertEquals(0, strike(client, EntityType.LIGHTNING_BOLT.m_20615_(client)));
    }

    @Test
    void lightningReachChanceAndOtherEntities() {
        ServerLevel level = TestHost.level();
        // Each of these lies one step outside BOX on one axis, so none may change however many
        // bolts strike.
        BlockPos[] outside = {P.m_7918_(2, 0, 0), P.m_7918_(0, -3, 0), P.m_7918_(0, 2, 0), P.m_7918_(-1, 0, -2)};
        for (BlockPos p : outside) level.m_46597_(p, COMPOSITE_CONDUCTOR.get().m_49966_());
        int n = 0;
        // 20 strikes must energize 141 to 219 conductors in total, that is 7 to 11 per strike on
        // average.
        for (int i = 0; i < 20; i++) n += strike(level, EntityType.LIGHTNING_BOLT.m_20615_(level));
        assertTrue(n > 140 && n < 220, "" + n);
        for (BlockPos p : outside) assertTrue(is(level, p, COMPOSITE_CONDUCTOR.get()));
        // An item entity added in the same way energizes nothing.
        assertEquals(0, strike(level, EntityType.ITEM.m_20615_(level)));
    }

    @Test
    void bottleDrainsEnergizedConductor() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        level.m_46597_(P, ENERGIZED_COPPER_CONDUCTOR.get().m_49966_());
        ItemStack bottle = new ItemStack(Items.f_42590_);
        // The bottle use returns CONSUME, uses the single bottle, gives LIGHTNING_BOTTLE, and
        // reverts the block to COMPOSITE_CONDUCTOR's default state.
        assertEquals(CONSUME, use(level, P, player, bottle));
        assertEquals(0, bottle.m_41613_());
        assertTrue(holds(player, ModItems.LIGHTNING_BOTTLE.get()));
        assertSame(COMPOSITE_CONDUCTOR.get().m_49966_(), level.m_8055_(P));
    }

    @Test
    void bottleRules() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        BlockState energized = ENERGIZED_COPPER_CONDUCTOR.get().m_49966_();
        // the experience bottle on either conductor, and the glass bottle on an uncharged one, do nothing
        for (BlockState state : List.of(energized, COMPOSITE_CONDUCTOR.get().m_49966_())) {
            level.m_46597_(P, state);
            for (ItemStack held : List.of(new ItemStack(ModItems.PERIDOT.get()), new ItemStack(Items.f_42612_), new ItemStack(Items.f_42590_))) {
                // Skips the one pairing that works, Items.f_42590_ on the energized block; every
                // other pairing must pass without changing count or state.
                if (state == energized && held.m_150930_(Items.f_42590_)) continue;
                assertEquals(PASS, use(level, P, player, held));
                assertEquals(1, held.m_41613_());
                assertSame(state, level.m_8055_(P));
            }
        }
        assertFalse(holds(player, ModItems.LIGHTNING_BOTTLE.get()));
        level.m_46597_(P, energized);
        // full inventory: the lightning bottle drops into the level
        for (int i = 1; i < 36; i++) player.m_150109_().f_35974_.set(i, new ItemStack(Blocks.f_50235_));
        ItemStack bottles = new ItemStack(Items.f_42590_, 2);
        use(level, P, player, bottles);
        assertEquals(1, bottles.m_41613_());
        assertTrue(((ItemEntity) level.entities().get(1)).getItem().m_150930_(ModItems.LIGHTNING_BOTTLE.get()));
        // a creative player keeps the bottle
        player.m_150110_().f_35937_ = true;
        player.m_150109_().f_35974_.set(1, NONE);
        level.m_46597_(P, energized);
        assertEquals(CONSUME, use(level, P, player, bottles));
        assertEquals(1, bottles.m_41613_());
        assertTrue(holds(player, ModItems.LIGHTNING_BOTTLE.get()));
        assertSame(COMPOSITE_CONDUCTOR.get().m_49966_(), level.m_8055_(P));
        // After the revert an empty hand on the uncharged conductor passes.
        assertEquals(PASS, use(level, P, player, NONE));
    }

    @Test
    void ancientPerennialPlantsInPot() {
        ServerLevel level = TestHost.level();
        ResourceLocation id = new ResourceLocation("adensadditions", "potted_ancient_perennial");
        // The potted block is registered under its id with no item, the one exception LoadTest
        // allows.
        assertSame(POTTED_ANCIENT_PERENNIAL.get(), ForgeRegistries.BLOCKS.getValue(id));
        assertFalse(ForgeRegistries.ITEMS.containsKey(id));
        level.m_46597_(P, Blocks.f_50276_.m_49966_());
        ItemStack flower = new ItemStack(ANCIENT_PERENNIAL.get());
        // Using the ANCIENT_PERENNIAL stack on an empty Blocks.f_50276_ returns CONSUME, uses the
        // stack and swaps in POTTED_ANCIENT_PERENNIAL.
        assertEquals(CONSUME, use(level, P, TestHost.player(level, 0.5, 65, 0.5), flower));
        assertSame(POTTED_ANCIENT_PERENNIAL.get(), level.m_8055_(P).m_60734_());
        assertEquals(0, flower.m_41613_());
    }
}
