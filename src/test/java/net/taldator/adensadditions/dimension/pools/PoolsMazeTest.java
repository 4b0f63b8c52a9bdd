/*
 * Drives pools-level generation and checks the rooms it lays out, read back as 9x9 grids of room
 * ids per region, with rooms 9 blocks apart so a region spans 81 blocks. placed() drains the
 * placements recorded on each room template, region() turns them into a grid and asserts that
 * openings match at edges and between neighbours, and openings() supplies each id's open sides.
 * The first test checks that building a level fills the regions around SPAWN once, that reloading
 * from its files adds nothing, and that players pull in only the 3x3 of regions around them. The
 * second samples hundreds of regions for kind mix, loot rate and the tall-to-special group swap.
 */
package net.taldator.adensadditions.dimension.pools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.taldator.adensadditions.TestHost;
import org.junit.jupiter.api.Test;

class PoolsMazeTest {
    /**
     * 81 * 1000 + 40 puts the spawn 40 blocks past a multiple of 81 on both x and z.
     */
    static final BlockPos SPAWN = new BlockPos(81 * 1000 + 40, 70, 81 * 1000 + 40);
    /**
     * Both 2x2 patterns are indexed [row along z][column along x], the same order region() fills,
     * so a window cut from a grid compares directly.
     */
    static final String[][] GROUP = {{"tall_se", "tall_sw"}, {"tall_nse", "tall_nw"}};
    static final String[][] SPECIAL = {{"special_se", "special_sw"}, {"special_nse", "special_nw"}};

    /** Rooms placed since the last call, by position; each room has a template, so each lookup places. */
    static Map<BlockPos, String> placed(ServerLevel level) {
        Map<BlockPos, String> rooms = new HashMap<>();
        for (WFCRooms.RoomTemplate t : WFCRooms.ROOM_TEMPLATES) { // specials come last: they replace tall rooms
            // computeIfAbsent gives a template never looked up an empty instance with no
            // placements, so every id can be drained without a null check.
            StructureTemplate s = level.m_215082_().templates.computeIfAbsent(new ResourceLocation("adensadditions", t.id()), k -> new StructureTemplate());
            s.placements.forEach(p -> rooms.put(p.pos(), t.id()));
            // Clearing here is what lets a later call report only the rooms placed after this one,
            // which the far-player check relies on.
            s.placements.clear();
        }
        return rooms;
    }

    /** A pools level around SPAWN, made from the given data files; making it generates the spawn regions. */
    static ServerLevel pools(Map<String, CompoundTag> files) {
        // The files map is what the level reads on creation; passing the first level's saved files
        // makes a restarted copy of it.
        return new ServerLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("adensadditions", "pools")), files) {
            @Override public BlockPos m_220360_() { return SPAWN; }
        };
    }

    static Set<Direction> openings(String id) {
        // orElseThrow fails the test at once for any id that is not a known room template.
        return WFCRooms.ROOM_TEMPLATES.stream().filter(t -> t.id().equals(id)).findFirst().orElseThrow().openings();
    }

    /** A region's rooms by [dz][dx], checked: edge cells open outward, neighbours' openings agree. */
    static String[][] region(Map<BlockPos, String> rooms, BlockPos o) {
        // Cells with no placement stay null and are skipped below, so callers must cope with gaps.
        String[][] g = new String[9][9];
        for (int dx = 0; dx < 9; dx++) for (int dz = 0; dz < 9; dz++) {
            // Cell (dx, dz) sits at 9 * dx, 9 * dz from the origin, e.g. cell (8, 8) at +72, +72,
            // the last room inside the 81-block span.
            BlockPos pos = o.m_7918_(dx * 9, 0, dz * 9);
            String id = g[dz][dx] = rooms.get(pos);
            if (id == null) continue;
            Set<Direction> open = openings(id);
            // A cell on the region's border must open outward, e.g. any cell with dx 0 must be
            // open to the WEST, so adjoining regions can connect.
            assertTrue((dx > 0 || open.contains(Direction.WEST)) && (dx < 8 || open.contains(Direction.EAST))
                    && (dz > 0 || open.contains(Direction.NORTH)) && (dz < 8 || open.contains(Direction.SOUTH)), id + pos);
            for (Direction d : WFCRooms.DIRS) {
                // The neighbour may belong to the next region, so this also checks agreement
                // across region borders.
                String n = rooms.get(pos.m_7918_(d.m_122429_() * 9, 0, d.m_122431_() * 9));
                // A side and the neighbour's facing side must be both open or both closed; an EAST
                // opening needs the eastern neighbour open to the WEST.
                if (n != null) assertEquals(open.contains(d), openings(n).contains(d.m_122424_()), id + pos + d + n);
            }
        }
        return g;
    }

    @Test
    void loadGeneratesTheSpawnRegionsOnceAndPlayersTheRegionsAroundThem() {
        TestHost.load();
        ServerLevel level = pools(new HashMap<>());
        int loaded = level.m_215082_().lookups.size();
        // 25 regions of 81 rooms is 2025 lookups; the strict bounds 1944 and 2106 accept a count
        // near that and reject a 4x4 or 6x6 area.
        assertTrue(loaded > 24 * 81 && loaded < 26 * 81, "" + loaded);
        // another world builds its own; this one, started again from its save, builds nothing twice
        int other = pools(new HashMap<>()).m_215082_().lookups.size();
        assertTrue(other > 24 * 81 && other < 26 * 81, "" + other);
        level.m_8895_().m_78151_();
        // A level built from the first level's files must look up no templates at all, so
        // everything already generated is carried in those files.
        assertEquals(List.of(), pools(level.m_8895_().files).m_215082_().lookups);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        // the 3x3 around each diagonal neighbour of the spawn's region covers the 5x5
        for (int[] c : new int[][] {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}}) TestHost.player(level, SPAWN.m_123341_() + 81 * c[0], 64, SPAWN.m_123343_() + 81 * c[1]);
        level.tick();
        // The load event and the four diagonal players together must add no lookups, so neither
        // repeats work already done for the 5x5.
        assertEquals(loaded, level.m_215082_().lookups.size());

        // Drains everything placed so far so the next placed() holds only rooms generated for the
        // far player.
        placed(level);
        // Four regions east of spawn puts the player's region at dx 4, so its 3x3 is dx 3 to 5 and
        // dz -1 to 1, all outside the 5x5.
        TestHost.player(level, SPAWN.m_123341_() + 81 * 4, 64, SPAWN.m_123343_());
        level.tick();
        Map<BlockPos, String> rooms = placed(level);
        BlockPos o = WFCGenerator.getRegionOrigin(SPAWN);
        for (int dx = 3; dx <= 5; dx++) for (int dz = -1; dz <= 1; dz++) {
            String[][] g = region(rooms, o.m_7918_(81 * dx, 0, 81 * dz));
            // At most two of a region's 81 cells may lack a placed room.
            assertTrue(Arrays.stream(g).flatMap(Arrays::stream).filter(id -> id == null).count() < 3);
        }
        // Every new room lies at y 8 and inside that 3x3 block: x from origin + 243 up to origin +
        // 486, z from origin - 81 up to origin + 162.
        assertTrue(rooms.keySet().stream().allMatch(p -> p.m_123342_() == 8 && p.m_123341_() >= o.m_123341_() + 81 * 3 && p.m_123341_() < o.m_123341_() + 81 * 6
                && p.m_123343_() >= o.m_123343_() - 81 && p.m_123343_() < o.m_123343_() + 81 * 2));
        int lookups = level.m_215082_().lookups.size();
        level.tick();
        // A second tick with the player unmoved must generate nothing more.
        assertEquals(lookups, level.m_215082_().lookups.size());
    }

    @Test
    void regionsAreShortByChanceWithLootAndTheTallGroupReplaced() {
        ServerLevel level = TestHost.level();
        placed(level);
        int regions = 0, shortRegions = 0, shortCells = 0, loot = 0, groups = 0, specials = 0;
        // Runs at least 300 regions and keeps going until one special group has appeared, giving
        // up with a failure at 6000.
        for (; regions < 300 || groups == 0; regions++) {
            assertTrue(regions < 6000, "no tall group in 6000 regions");
            // Regions are laid along one row at y 8, each origin 81 blocks past the last, so no
            // two overlap.
            BlockPos o = new BlockPos(81 * regions, 8, -81 * 1000);
            WFCGenerator.generateRegion(level, o);
            String[][] g = region(placed(level), o);
            // A room's kind is its id up to the first underscore, e.g. "tall_se" gives "tall".
            Set<String> kinds = Arrays.stream(g).flatMap(Arrays::stream).map(id -> id.substring(0, id.indexOf('_'))).collect(Collectors.toSet());
            boolean isShort = kinds.contains("short") || kinds.contains("loot");
            // Each region is all short and loot rooms or all tall and special rooms, never a mix.
            assertTrue((isShort ? Set.of("short", "loot") : Set.of("tall", "special")).containsAll(kinds), "" + kinds);
            if (isShort) { shortRegions++; shortCells += 81; }
            for (String[] row : g) for (String id : row) {
                if (id.startsWith("loot")) loot++;
                if (id.startsWith("special")) specials++;
            }
            for (int x = 0; x < 8; x++) for (int z = 0; z < 8; z++) {
                // The 2x2 window has its top-left at column x, row z, covering every window of the
                // 9x9 grid.
                String[][] w = {{g[z][x], g[z][x + 1]}, {g[z + 1][x], g[z + 1][x + 1]}};
                // The tall group never survives generation.
                assertFalse(Arrays.deepEquals(w, GROUP));
                if (Arrays.deepEquals(w, SPECIAL)) groups++;
            }
        }
        // Each group holds four special rooms, so equality means special rooms occur only inside
        // whole, non-overlapping groups.
        assertEquals(4 * groups, specials);
        // Between 8% and 22% of regions must be short, e.g. 30 to 65 of 300.
        assertTrue(shortRegions > 0.08 * regions && shortRegions < 0.22 * regions, shortRegions + "/" + regions);
        // Loot must appear at least once yet fill under 5% of short cells, e.g. under 121 of 2430
        // for 30 short regions.
        assertTrue(loot > 0 && loot < 0.05 * shortCells, loot + "/" + shortCells);
    }
}
