package net.taldator.adensadditions.dimension.pools;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/**
 * Fills one region at a time. A region is 9x9 cells of 9x9 blocks, 81x81 blocks in all. It
 * collapses the cell with the fewest options first and prunes neighbours so their openings match.
 * Placement state is saved with each level (WFCSavedData).
 */
public class WFCGenerator {

    // each grid cell is 9x9 blocks in XZ
    public static final int GRID = 9;
    /**
     * Every region origin is pinned to this Y, so all room positions share it.
     */
    public static final int Y_LEVEL = 8;

    // Region size = 9x9 grid cells = 81x81 blocks in XZ space

    /**
     * Cells already placed by an earlier region are never revisited. They get no options and add
     * no constraints, so the region borders are forced by the edge rules instead.
     */
    public static void generateRegion(ServerLevel level, BlockPos regionOrigin) {
        WFCSavedData saved = WFCSavedData.get(level);
        // skip if already generated: add() returning false makes a repeated call return at once
        if (!saved.generated.add(regionOrigin)) return;
        saved.m_77762_();

        // ---------------------- WFC SETUP ----------------------

        Map<BlockPos, Boolean> isShortRoom = new HashMap<>();

        RandomSource random = level.m_213780_();

        // About 15% of regions get a cluster of short rooms grown from one random cell.
        boolean hasShortCluster = random.m_188501_() < 0.15f;
        Set<BlockPos> shortClusterRooms = new HashSet<>();

        if (hasShortCluster) {
            // Random seed point inside region
            int seedX = random.m_188503_(GRID);
            int seedZ = random.m_188503_(GRID);
            // The seed always lies inside this region. For example, seedX 4 gives an X offset of
            // 36 blocks.
            BlockPos seedPos = regionOrigin.m_7918_(seedX * GRID, 0, seedZ * GRID);

            // BFS cluster fill
            Queue<BlockPos> toCheck = new ArrayDeque<>();
            toCheck.add(seedPos);
            Set<BlockPos> visited = new HashSet<>();
            // Measured in cells. The fill may explore up to a 41x41-cell square around the seed,
            // reaching past this region, but only cells inside this region's grid are used below.
            int maxClusterRadius = 20; // stalls cluster expansion
            //everything adjacent to a short room is short
            while (!toCheck.isEmpty()) {
                BlockPos current = toCheck.poll();
                //skips visited rooms
                if (!visited.add(current)) continue; // already visited
                // Placed cells are neither marked nor expanded, so the cluster cannot grow through
                // existing rooms.
                if (saved.rooms.containsKey(current)) continue;

                shortClusterRooms.add(current);

                // stop expanding if too far from seed (prevents infinite growth)
                int distX = Math.abs((current.m_123341_() - seedPos.m_123341_()) / GRID);
                int distZ = Math.abs((current.m_123343_() - seedPos.m_123343_()) / GRID);
                // Cells at the limit are still marked short but their neighbours are not queued.
                if (distX >= maxClusterRadius || distZ >= maxClusterRadius) continue;

                // Always add all cardinal neighbors
                for (Direction dir : WFCRooms.DIRS) {
                    BlockPos neighbor = current.m_7918_(dir.m_122429_() * GRID, 0, dir.m_122431_() * GRID);
                    //adds neighbors to continue the check around them
                    toCheck.add(neighbor);
                }
            }
        }

        // Holds only cells still waiting to collapse. Placed cells are removed, so propagation
        // never touches them again.
        Map<BlockPos, Set<WFCRooms.RoomTemplate>> possibilities = new HashMap<>();
        Queue<BlockPos> openSet = new ArrayDeque<>();

        // WFC init with region-relative borders
        for (int dx = 0; dx < GRID; dx++) {
            for (int dz = 0; dz < GRID; dz++) {
                BlockPos roomPos = regionOrigin.m_7918_(dx * GRID, 0, dz * GRID);

                if (saved.rooms.containsKey(roomPos)) continue;
                boolean isShort = shortClusterRooms.contains(roomPos);
                isShortRoom.put(roomPos, isShort);

                // A cell's short or tall class is fixed here. Its options only shrink after this
                // point.
                Set<WFCRooms.RoomTemplate> options = isShort
                        ? new HashSet<>(WFCRooms.SHORT_ROOMS)
                        : new HashSet<>(WFCRooms.TALL_ROOMS);

                // border rules relative to THIS region
                if (dx == 0) options.removeIf(t -> !t.openings().contains(Direction.WEST));
                // Together with the west check above, every edge cell must open outward. A corner
                // such as dx 0, dz 0 needs both west and north.
                if (dx == GRID - 1) options.removeIf(t -> !t.openings().contains(Direction.EAST));
                if (dz == 0) options.removeIf(t -> !t.openings().contains(Direction.NORTH));
                if (dz == GRID - 1) options.removeIf(t -> !t.openings().contains(Direction.SOUTH));

                possibilities.put(roomPos, options);
                openSet.add(roomPos);
            }
        }

        // Track placed rooms for group replacement checks
        Map<BlockPos, WFCRooms.RoomTemplate> chosenRooms = new HashMap<>();

        // Collapse loop
        while (!openSet.isEmpty()) {
            // Ties go to the earliest cell in queue order.
            BlockPos pos = openSet.stream()
                    .min(Comparator.comparingInt(p -> possibilities.get(p).size()))
                    .orElseThrow();

            Set<WFCRooms.RoomTemplate> options = possibilities.get(pos);
            // A contradiction leaves the cell empty. It is dropped and no room is placed there.
            if (options.isEmpty()) {
                openSet.remove(pos);
                continue;
            }

            boolean isShort = isShortRoom.getOrDefault(pos, false);
            WFCRooms.RoomTemplate chosen;
            // A loot room is used with a 2% chance, only in short cells where some remaining
            // option opens on all four sides. It is then propagated like any other choice.
            if (isShort
                    && options.stream().anyMatch(WFCGenerator::isFourWay)
                    && random.m_188501_() < 0.02f) {
                chosen = WFCRooms.LOOT_ROOMS.get(random.m_188503_(WFCRooms.LOOT_ROOMS.size()));
            } else {
                chosen = pickWeightedStraight(options, random);
            }

            // place
            WFCRooms.loadStructure(level, pos, chosen.id());
            // Recorded before propagation, so later regions skip this cell and later short-cluster
            // fills stop at it.
            saved.rooms.put(pos, chosen);
            chosenRooms.put(pos, chosen);

            possibilities.remove(pos);
            openSet.remove(pos);

            // propagate constraints
            Queue<BlockPos> toPropagate = new ArrayDeque<>();
            toPropagate.add(pos);

            while (!toPropagate.isEmpty()) {
                BlockPos current = toPropagate.poll();
                // The placed room, or the one option a queued neighbour has left; none if it was
                // emptied since.
                WFCRooms.RoomTemplate source = current.equals(pos) ? chosen
                        : possibilities.getOrDefault(current, Set.of()).stream().findFirst().orElse(null);
                if (source == null) continue;

                for (Direction dir : WFCRooms.DIRS) {
                    BlockPos neighbor = current.m_7918_(dir.m_122429_() * GRID, 0, dir.m_122431_() * GRID);

                    if (!possibilities.containsKey(neighbor)) continue;

                    Set<WFCRooms.RoomTemplate> neighborOptions = possibilities.get(neighbor);
                    // Neighbours keep only templates whose facing side matches the source room,
                    // open against open or closed against closed.
                    boolean changed = neighborOptions.removeIf(t -> !areCompatible(source, t, dir));

                    if (changed && neighborOptions.size() == 1) {
                        toPropagate.add(neighbor);
                    }
                    // A cell left with no options drops out of the open set and stays empty.
                    if (neighborOptions.isEmpty()) {
                        openSet.remove(neighbor);
                    }
                }
            }
        }

        // ---------------- Group Replacement ----------------
        int regionGridSize = GRID; // cells per region side

        // Each group slides a width x height window over every offset in the grid. A 2x2 group has
        // 8x8 = 64 offsets.
        for (RoomGroupReplacement group : GROUP_REPLACEMENTS) {
            for (int startX = 0; startX <= regionGridSize - group.width; startX++) {
                for (int startZ = 0; startZ <= regionGridSize - group.height; startZ++) {

                    // Collect positions of this group within the region
                    List<List<BlockPos>> groupPositions = new ArrayList<>();
                    for (int dz = 0; dz < group.height; dz++) {
                        List<BlockPos> row = new ArrayList<>();
                        for (int dx = 0; dx < group.width; dx++) {
                            BlockPos groupPos = regionOrigin.m_7918_((startX + dx) * GRID, 0, (startZ + dz) * GRID);
                            row.add(groupPos);
                        }
                        groupPositions.add(row);
                    }

                    // Check if chosen rooms match the group pattern
                    boolean match = true;
                    check:
                    for (int dz = 0; dz < group.height; dz++) {
                        for (int dx = 0; dx < group.width; dx++) {
                            BlockPos pos = groupPositions.get(dz).get(dx);
                            WFCRooms.RoomTemplate chosen = chosenRooms.get(pos);
                            // A cell with no room, whether skipped or emptied, never matches.
                            if (chosen == null || !chosen.id().equals(group.originalIds[dz][dx])) {
                                match = false;
                                break check;
                            }
                        }
                    }

                    // If match and random roll passes, replace each tile individually
                    if (match && Math.random() < group.chance) {
                        // The roll uses Math.random, not the level's RandomSource. A chance of 1.0
                        // always passes.
                        for (int dz = 0; dz < group.height; dz++) {
                            for (int dx = 0; dx < group.width; dx++) {
                                BlockPos pos = groupPositions.get(dz).get(dx);
                                String replacementId = group.replacementIds[dz][dx];

                                // Remove old tile from tracking
                                saved.rooms.remove(pos);
                                chosenRooms.remove(pos);

                                // Place new structure
                                WFCRooms.loadStructure(level, pos, replacementId);

                                // Every replacement id must exist in ROOM_TEMPLATES. Otherwise
                                // generation throws here, after earlier tiles of the group have
                                // already been placed.
                                WFCRooms.RoomTemplate replacementRoom = WFCRooms.ROOM_TEMPLATES.stream()
                                        .filter(t -> t.id().equals(replacementId))
                                        .findFirst()
                                        .orElseThrow(() -> new IllegalStateException("Missing replacement template: " + replacementId));
                                // The stored replacement no longer matches the original ids, so
                                // overlapping windows are not replaced again.
                                saved.rooms.put(pos, replacementRoom);
                                chosenRooms.put(pos, replacementRoom);
                            }
                        }
                    }
                }
            }
        }
    }

    // ---------------- Weighted random helper ----------------
    private static WFCRooms.RoomTemplate pickWeightedStraight(Set<WFCRooms.RoomTemplate> options, RandomSource random) {

        // Sort options with straight rooms first
        List<WFCRooms.RoomTemplate> straightPreferred = options.stream()
                .sorted(Comparator.comparingInt(r ->
                                ((r.openings().contains(Direction.NORTH) && r.openings().contains(Direction.SOUTH)) ||
                                        (r.openings().contains(Direction.EAST) && r.openings().contains(Direction.WEST)))
                                        ? 0 : 1
                        // straight rooms first
                ))
                .toList();

        // Sorting puts straight rooms first but does not change the odds. Each template still wins
        // with weight/total; weights 3 and 1 give 75% and 25% in either order.
        int total = straightPreferred.stream().mapToInt(WFCRooms.RoomTemplate::weight).sum();
        int roll = random.m_188503_(total);
        int sum = 0;
        for (WFCRooms.RoomTemplate t : straightPreferred) {
            sum += t.weight();
            if (roll < sum) return t;
        }
        return straightPreferred.get(0);
    }

    // ---------------- Compatibility helper ----------------
    private static boolean areCompatible(WFCRooms.RoomTemplate a, WFCRooms.RoomTemplate b, Direction dirToNeighbor) {
        boolean aOpens = a.openings().contains(dirToNeighbor);
        // Compares this room's side toward the neighbour with the neighbour's opposite side.
        boolean bOpens = b.openings().contains(dirToNeighbor.m_122424_());

        // Each direction must be open on both sides, or closed on both sides.
        return aOpens == bOpens;
    }

    private static boolean isFourWay(WFCRooms.RoomTemplate t) {
        return t.openings().containsAll(Set.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
    }

    /**
     * RoomGroupReplacement allows swapping out multi-room arrangements
     */
    public static final class RoomGroupReplacement {
        /**
         * Id arrays are indexed [dz][dx]: height rows along Z, width columns along X. Both arrays
         * need at least that size.
         */
        public final int width;
        public final int height;
        public final String[][] originalIds;
        public final String[][] replacementIds;
        public final double chance;

        public RoomGroupReplacement(int width, int height, String[][] originalIds, String[][] replacementIds, double chance) {
            this.width = width;
            this.height = height;
            this.originalIds = originalIds;
            this.replacementIds = replacementIds;
            this.chance = chance;
        }
    }

    // Example: 2x2 tall_* group replaced by special_* group
    private static final List<RoomGroupReplacement> GROUP_REPLACEMENTS = List.of(
            new RoomGroupReplacement(
                    2, 2,
                    new String[][]{
                            {"tall_se", "tall_sw"},
                            {"tall_nse", "tall_nw"}
                    },
                    new String[][]{
                            {"special_se", "special_sw"},
                            {"special_nse", "special_nw"}
                    },
                    1.0
            )
    );

    /**
     * Returns the origin of the 9x9-cell region that contains the given world position.
     */
    public static BlockPos getRegionOrigin(BlockPos pos) {
        // 81 blocks per side. floorDiv keeps negative coordinates in the right region, so x -1
        // gives origin -81, not 0.
        int regionSize = GRID * GRID;
        int x = Math.floorDiv(pos.m_123341_(), regionSize) * regionSize;
        int z = Math.floorDiv(pos.m_123343_(), regionSize) * regionSize;
        return new BlockPos(x, Y_LEVEL, z);
    }

}
