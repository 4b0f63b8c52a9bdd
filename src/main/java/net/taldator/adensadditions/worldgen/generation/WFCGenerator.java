package net.taldator.adensadditions.worldgen.generation;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.taldator.adensadditions.dimension.pools.WFCRooms;
import net.taldator.adensadditions.dimension.pools.WFCSavedData;

/**
 * Lays out room structures every GRID blocks at a fixed height. It grows breadth-first from the
 * player's grid cell.
 */
public class WFCGenerator {

    public static final int GRID = 7;
    public static final int Y_LEVEL = 8;
    // The pass centres and placed rooms are saved with each level (WFCSavedData).

    public static void generateAround(ServerLevel level, BlockPos playerPos, int roomRadius) {
        // floorDiv snaps negative coordinates down. For x = -3, floorDiv(-3, 7) = -1, giving -7,
        // whereas plain division would give 0.
        int gx = Math.floorDiv(playerPos.m_123341_(), GRID) * GRID;
        int gz = Math.floorDiv(playerPos.m_123343_(), GRID) * GRID;
        BlockPos center = new BlockPos(gx, Y_LEVEL, gz);

        // Each grid cell starts at most one pass per level, so moving inside the same 7-block cell
        // does nothing.
        WFCSavedData saved = WFCSavedData.get(level);
        if (saved.generated.contains(center)) return; // Already generated
        saved.generated.add(center);
        saved.m_77762_();

        generateGrid(level, center, roomRadius);
    }

    public static void generateGrid(ServerLevel level, BlockPos origin, int radiusRooms) {
        WFCSavedData saved = WFCSavedData.get(level);
        saved.m_77762_();
        // Rooms placed by earlier passes count as collapsed wherever a template looks at its
        // neighbours.
        Map<BlockPos, WFCRooms.RoomTemplate> collapsed = new HashMap<>() {
            @Override
            public WFCRooms.RoomTemplate get(Object pos) {
                WFCRooms.RoomTemplate t = super.get(pos);
                return t != null ? t : saved.rooms.get(pos);
            }
        };
        Queue<BlockPos> frontier = new ArrayDeque<>();

        // A room already placed at the origin stays; the world origin gets the special room, as
        // below; otherwise index 0, so the template list must not be empty.
        WFCRooms.RoomTemplate start = saved.rooms.get(origin); // Start from origin
        if (start == null && origin.m_123341_() == 0 && origin.m_123343_() == 0) {
            start = WFCRooms.ROOM_TEMPLATES.stream().filter(t -> t.id().equals("special_room_1")).findFirst().orElse(null);
        }
        if (start == null) start = WFCRooms.ROOM_TEMPLATES.get(0);
        collapsed.put(origin, start);
        frontier.add(origin);

        RandomSource random = level.m_213780_();

        // Generate Neighbors
        int totalRooms = (radiusRooms * 2 + 1) * (radiusRooms * 2 + 1);
        // The cap is checked only between polls, so one poll can add several neighbours and
        // slightly exceed totalRooms.
        while (!frontier.isEmpty() && collapsed.size() < totalRooms) {
            BlockPos current = frontier.poll();

            for (Direction dir : WFCRooms.DIRS) {
                BlockPos neighbor = current.m_7918_(dir.m_122429_() * GRID, 0, dir.m_122431_() * GRID);
                // Collapsed positions, including the origin, are never replaced.
                if (collapsed.containsKey(neighbor)) continue;

                // No room chosen yet, unless an earlier pass placed one here
                WFCRooms.RoomTemplate chosen = saved.rooms.get(neighbor);

                // Place Special Rooms
                if (chosen == null && neighbor.m_123341_() == 0 && neighbor.m_123343_() == 0) {
                    chosen = WFCRooms.ROOM_TEMPLATES.stream().filter(t -> t.id().equals("special_room_1")).findFirst().orElse(null);
                }
                // A 0.5% roll that is used only if the room keeps every opening a collapsed
                // neighbour expects. The roll uses a random value even when rejected.
                if (chosen == null && random.m_188501_() < 0.005f) {
                    WFCRooms.RoomTemplate special = WFCRooms.ROOM_TEMPLATES.stream()
                            .filter(t -> t.id().equals("special_room_2"))
                            .findFirst()
                            .orElse(null);
                    if (special != null && isCompatibleWithNeighbors(collapsed, neighbor, special)) {
                        chosen = special;
                    }
                }
                // A 0.1% roll, tried only when nothing was chosen above.
                if (chosen == null && random.m_188501_() < 0.001f) {
                    WFCRooms.RoomTemplate special = WFCRooms.ROOM_TEMPLATES.stream()
                            .filter(t -> t.id().equals("special_room_3"))
                            .findFirst()
                            .orElse(null);
                    if (special != null && isCompatibleWithNeighbors(collapsed, neighbor, special)) {
                        chosen = special;
                    }
                }

                if (chosen == null) {
                    chosen = WFCRooms.chooseTemplate(collapsed, neighbor, random);
                }

                collapsed.put(neighbor, chosen);
                frontier.add(neighbor);
            }
        }

        // Place All Generated Rooms
        for (Map.Entry<BlockPos, WFCRooms.RoomTemplate> e : collapsed.entrySet()) {
            BlockPos roomPos = e.getKey();
            // Rooms already placed keep their templates and are never rebuilt.
            if (saved.rooms.containsKey(roomPos)) continue;
            WFCRooms.loadStructure(level, roomPos, e.getValue().id());
            saved.rooms.put(roomPos, e.getValue());
        }
    }

    /**
     * Rejects a candidate only when a collapsed neighbour's openings call for a link in direction
     * dir and the candidate has no opening there. Extra openings on the candidate are allowed.
     */
    private static boolean isCompatibleWithNeighbors(Map<BlockPos, WFCRooms.RoomTemplate> collapsed, BlockPos pos, WFCRooms.RoomTemplate candidate) {
        for (Direction dir : WFCRooms.DIRS) {
            BlockPos neighbor = pos.m_7918_(dir.m_122429_() * GRID, 0, dir.m_122431_() * GRID);
            WFCRooms.RoomTemplate neighborRoom = collapsed.get(neighbor);
            if (neighborRoom != null) {
                boolean neighborWants = neighborRoom.openings().contains(dir.m_122424_());
                boolean candidateOpens = candidate.openings().contains(dir);
                if (neighborWants && !candidateOpens) return false;
            }
        }
        return true;
    }

}
