/*
 * Checks the maze that grows in the canvas dimension around a player. A player tick places room
 * templates on a 7-block grid, breadth-first from the player's cell, and every pair of neighbours
 * must agree on openings. placed drains the placements recorded on each template since its last
 * call, so each test calls it once before acting to start from empty. Later checks cover moving
 * within a cell, moving to a new cell, a separate world, reloading from save, other levels, the
 * START phase and the weighted template choice.
 */
package net.taldator.adensadditions.worldgen.generation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.dimension.pools.WFCRooms;
import net.taldator.adensadditions.dimension.pools.WFCRooms.RoomTemplate;
import org.junit.jupiter.api.Test;

class CanvasMazeTest {
    /** Rooms placed since the last call, by position; each room has a template, so each lookup places. */
    static Map<BlockPos, RoomTemplate> placed(ServerLevel level) {
        // Each template is looked up by its id in the adensadditions namespace and created empty
        // if absent. A position placed twice, by the same or different templates, fails
        // assertNull.
        Map<BlockPos, RoomTemplate> rooms = new HashMap<>();
        for (RoomTemplate t : WFCRooms.ROOM_TEMPLATES) {
            StructureTemplate s = level.m_215082_().templates.computeIfAbsent(new ResourceLocation("adensadditions", t.id()), k -> new StructureTemplate());
            s.placements.forEach(p -> assertNull(rooms.put(p.pos(), t)));
            s.placements.clear();
        }
        return rooms;
    }

    /** Each two neighbouring rooms open toward each other or are both closed. */
    static void agree(Map<BlockPos, RoomTemplate> rooms) {
        rooms.forEach((pos, t) -> {
            for (Direction d : WFCRooms.DIRS) {
                // Neighbours sit 7 blocks away along d's x and z steps. A room's opening toward d
                // must match the neighbour's opening back the opposite way, and missing neighbours
                // are skipped.
                RoomTemplate n = rooms.get(pos.m_7918_(d.m_122429_() * 7, 0, d.m_122431_() * 7));
                if (n != null) assertEquals(t.openings().contains(d), n.openings().contains(d.m_122424_()), pos + " " + d);
            }
        });
    }

    static RoomTemplate room(String id) {
        // Throws NoSuchElementException when no template has that id.
        return WFCRooms.ROOM_TEMPLATES.stream().filter(t -> t.id().equals(id)).findFirst().orElseThrow();
    }

    @Test
    void playerTickInCanvasGrowsAgreeingRoomsFromItsCellOnce() {
        ServerLevel level = TestHost.level("adensadditions:canvas");
        placed(level);
        // Offsets 3.5 and 6.5 place the player inside the cell whose corner is at (7000, 7000).
        ServerPlayer player = TestHost.player(level, 7000 + 3.5, 64, 7000 + 6.5);
        level.tick();
        Map<BlockPos, RoomTemplate> rooms = placed(level);
        // Cells within Manhattan distance 12 number 2 * 12 * 13 + 1 = 313, and all of them must be
        // placed. The remaining 48 to 51 lie at distance 13, a ring of 52 cells, so that ring is
        // only partly filled.
        assertTrue(rooms.size() >= 361 && rooms.size() <= 364, "" + rooms.size());
        // Each placed room must have taken exactly one lookup.
        assertEquals(rooms.size(), level.m_215082_().lookups.size());
        assertEquals(room("tall_nsew"), rooms.get(new BlockPos(7000, 8, 7000)));
        assertEquals(313, rooms.keySet().stream().filter(p -> p.m_123341_() % 7 == 0 && p.m_123343_() % 7 == 0
                && Math.abs(p.m_123341_() - 7000) + Math.abs(p.m_123343_() - 7000) <= 7 * 12).count());
        // breadth-first: every cell within 12 steps (313 cells), none past 13
        rooms.forEach((pos, t) -> assertTrue(pos.m_123342_() == 8 && Math.abs(pos.m_123341_() - 7000) + Math.abs(pos.m_123343_() - 7000) <= 7 * 13, "" + pos));
        agree(rooms);

        player.m_6034_(7000 + 0.5, 64, 7000 + 0.5); // same cell
        level.tick();
        assertTrue(placed(level).isEmpty());
        // Moving one cell east must add rooms, none of them on a position already placed.
        player.m_6034_(7000 + 7, 64, 7000);
        level.tick();
        Map<BlockPos, RoomTemplate> more = placed(level);
        assertTrue(more.size() > 0 && more.size() < 361, "" + more.size());
        assertTrue(more.keySet().stream().noneMatch(rooms::containsKey));
        // the new rooms fit the ones the first pass placed
        more.putAll(rooms);
        agree(more);

        // another world builds its own; this one, started again from its save, keeps what it built
        ServerLevel other = TestHost.level("adensadditions:canvas");
        placed(other);
        TestHost.player(other, 7000 + 3.5, 64, 7000 + 6.5);
        other.tick();
        // The second world places as many rooms as the first from the same start.
        assertEquals(rooms.size(), placed(other).size());
        // m_78151_ runs on the level's m_8895_ result before a new ServerLevel is built from the
        // same key and its files. The rebuilt level places nothing in the cell already grown.
        // Moving 14 east, two cells, adds only new positions that agree with all the earlier ones.
        level.m_8895_().m_78151_();
        ServerLevel again = new ServerLevel(level.m_46472_(), level.m_8895_().files);
        placed(again);
        ServerPlayer back = TestHost.player(again, 7000 + 3.5, 64, 7000 + 6.5);
        again.tick();
        assertTrue(placed(again).isEmpty());
        back.m_6034_(7000 + 14, 64, 7000);
        again.tick();
        Map<BlockPos, RoomTemplate> later = placed(again);
        assertTrue(later.size() > 0 && later.keySet().stream().noneMatch(more::containsKey));
        later.putAll(more);
        agree(later);
    }

    @Test
    void otherLevelsAndTheStartPhaseGenerateNothing() {
        ServerLevel overworld = TestHost.level();
        TestHost.player(overworld, -7000, 64, -7000);
        overworld.tick();
        // A tick in the overworld, and a START-phase tick posted straight to the bus, must each
        // leave lookups empty.
        assertTrue(overworld.m_215082_().lookups.isEmpty());
        ServerLevel canvas = TestHost.level("adensadditions:canvas");
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, TestHost.player(canvas, -7000, 64, -7000)));
        assertTrue(canvas.m_215082_().lookups.isEmpty());
    }

    @Test
    void chosenTemplatesAgreeWithCollapsedNeighboursByWeight() {
        RandomSource random = TestHost.level().f_46441_;
        BlockPos pos = new BlockPos(0, 8, 0);
        // north opens toward pos, east is closed toward it
        Map<BlockPos, RoomTemplate> collapsed = Map.of(pos.m_7918_(0, 0, -7), room("tall_ns"), pos.m_7918_(7, 0, 0), room("tall_ns"));
        int straight = 0;
        for (int i = 0; i < 3000; i++) {
            // Every choice must open north toward the tall_ns above pos and stay closed east,
            // where the neighbour has no west opening.
            RoomTemplate t = WFCRooms.chooseTemplate(collapsed, pos, random);
            assertTrue(t.openings().contains(Direction.NORTH) && !t.openings().contains(Direction.EAST), t.id());
            if (t.id().equals("tall_ns")) straight++;
        }
        // tall_ns weighs 80 of the 131 that fit
        assertTrue(Math.abs(straight - 3000 * 80 / 131) < 150, "" + straight);
        Map<BlockPos, RoomTemplate> closed = Map.of(pos.m_7918_(0, 0, -7), room("tall_ew"), pos.m_7918_(0, 0, 7), room("tall_ew"),
                pos.m_7918_(7, 0, 0), room("tall_ns"), pos.m_7918_(-7, 0, 0), room("tall_ns"));
        // With all four neighbours closed toward pos, the choice must be the first entry of
        // ROOM_TEMPLATES.
        assertEquals(WFCRooms.ROOM_TEMPLATES.get(0), WFCRooms.chooseTemplate(closed, pos, random));
    }
}
