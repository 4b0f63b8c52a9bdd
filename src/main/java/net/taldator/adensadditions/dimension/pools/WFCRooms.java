/*
 * Holds a fixed catalogue of dungeon room templates and the two helpers that use it. Each template
 * records its open sides, a type and a relative weight, and a static block sorts the templates
 * into one list per type in catalogue order. chooseTemplate draws from the whole catalogue,
 * whatever the type: it keeps the templates whose sides agree with rooms already placed one grid
 * step away, then makes a weighted pick. loadStructure looks up a structure by id in the mod
 * namespace and places it at a position, or only logs when the id is absent.
 */
package net.taldator.adensadditions.dimension.pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class WFCRooms {

    /**
     * The four horizontal sides that chooseTemplate checks on every candidate; up and down are
     * never compared.
     */
    public static final Direction[] DIRS = {
            Direction.NORTH,
            Direction.EAST,
            Direction.SOUTH,
            Direction.WEST
    };

    /**
     * Groups templates only for the per-type lists below; chooseTemplate ignores the type.
     */
    public enum RoomType {
        TALL, SHORT, LOOT, SPECIAL
    }

    /**
     * openings are the sides that connect to a neighbour cell, and weight is the template's share
     * of the roll in chooseTemplate among the templates that fit.
     */
    public record RoomTemplate(
            String id,
            Set<Direction> openings,
            RoomType type,
            int weight
    ) {}

    /**
     * Order matters: index 0 (tall_nsew) is the fallback in chooseTemplate, and among fitting
     * templates the roll walks this order. Weights compete across all types, so a straight tall
     * tunnel at 80 is eighty times as likely as any non-tall room at 1 when both fit. Set.of
     * throws on a repeated direction, and List.of makes the catalogue immutable.
     */
    public static final List<RoomTemplate> ROOM_TEMPLATES = List.of(

            /* ================== TALL ================== */

            new RoomTemplate("tall_nsew", Set.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), RoomType.TALL, 20),

            // ===== Straight Tunnel
            new RoomTemplate("tall_ns", Set.of(Direction.NORTH, Direction.SOUTH), RoomType.TALL, 80),
            new RoomTemplate("tall_ew", Set.of(Direction.EAST, Direction.WEST),   RoomType.TALL, 80),

            // ===== Corners
            new RoomTemplate("tall_ne", Set.of(Direction.NORTH, Direction.EAST),  RoomType.TALL, 15),
            new RoomTemplate("tall_nw", Set.of(Direction.NORTH, Direction.WEST),  RoomType.TALL, 15),
            new RoomTemplate("tall_se", Set.of(Direction.SOUTH, Direction.EAST),  RoomType.TALL, 15),
            new RoomTemplate("tall_sw", Set.of(Direction.SOUTH, Direction.WEST),  RoomType.TALL, 15),

            // ===== T-Junctions
            new RoomTemplate("tall_nsw", Set.of(Direction.NORTH, Direction.SOUTH, Direction.WEST),  RoomType.TALL, 25),
            new RoomTemplate("tall_nse", Set.of(Direction.NORTH, Direction.SOUTH, Direction.EAST),  RoomType.TALL, 25),
            new RoomTemplate("tall_new", Set.of(Direction.NORTH, Direction.EAST,  Direction.WEST),  RoomType.TALL, 25),
            new RoomTemplate("tall_sew", Set.of(Direction.SOUTH, Direction.EAST,  Direction.WEST),  RoomType.TALL, 25),

            // ===== Dead-ends
            new RoomTemplate("tall_n", Set.of(Direction.NORTH), RoomType.TALL, 3),
            new RoomTemplate("tall_s", Set.of(Direction.SOUTH), RoomType.TALL, 3),
            new RoomTemplate("tall_e", Set.of(Direction.EAST),  RoomType.TALL, 3),
            new RoomTemplate("tall_w", Set.of(Direction.WEST),  RoomType.TALL, 3),

            /* ================== SHORT ================== */

            new RoomTemplate("short_nsew", Set.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), RoomType.SHORT, 1),

            // ===== Straight Tunnel
            new RoomTemplate("short_ns", Set.of(Direction.NORTH, Direction.SOUTH), RoomType.SHORT, 1),
            new RoomTemplate("short_ew", Set.of(Direction.EAST, Direction.WEST),   RoomType.SHORT, 1),

            // ===== Corners
            new RoomTemplate("short_ne", Set.of(Direction.NORTH, Direction.EAST),  RoomType.SHORT, 1),
            new RoomTemplate("short_nw", Set.of(Direction.NORTH, Direction.WEST),  RoomType.SHORT, 1),
            new RoomTemplate("short_se", Set.of(Direction.SOUTH, Direction.EAST),  RoomType.SHORT, 1),
            new RoomTemplate("short_sw", Set.of(Direction.SOUTH, Direction.WEST),  RoomType.SHORT, 1),

            // ===== T-Junctions
            new RoomTemplate("short_nsw", Set.of(Direction.NORTH, Direction.SOUTH, Direction.WEST),  RoomType.SHORT, 1),
            new RoomTemplate("short_nse", Set.of(Direction.NORTH, Direction.SOUTH, Direction.EAST),  RoomType.SHORT, 1),
            new RoomTemplate("short_new", Set.of(Direction.NORTH, Direction.EAST,  Direction.WEST),  RoomType.SHORT, 1),
            new RoomTemplate("short_sew", Set.of(Direction.SOUTH, Direction.EAST,  Direction.WEST),  RoomType.SHORT, 1),

            // ===== Dead-ends
            new RoomTemplate("short_n", Set.of(Direction.NORTH), RoomType.SHORT, 1),
            new RoomTemplate("short_s", Set.of(Direction.SOUTH), RoomType.SHORT, 1),
            new RoomTemplate("short_e", Set.of(Direction.EAST),  RoomType.SHORT, 1),
            new RoomTemplate("short_w", Set.of(Direction.WEST),  RoomType.SHORT, 1),

            /* ================== LOOT ROOM 1 ================== */

            new RoomTemplate("loot_nsew_1", Set.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), RoomType.LOOT, 1),

            /* ================== LOOT ROOM 2 ================== */

            new RoomTemplate("loot_nsew_2", Set.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), RoomType.LOOT, 1),

            /* ================== SPECIAL ================== */

            new RoomTemplate("special_nsew", Set.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST), RoomType.SPECIAL, 1),

            // ===== Straight Tunnel
            new RoomTemplate("special_ns", Set.of(Direction.NORTH, Direction.SOUTH), RoomType.SPECIAL, 1),
            new RoomTemplate("special_ew", Set.of(Direction.EAST, Direction.WEST),   RoomType.SPECIAL, 1),

            // ===== Corners
            new RoomTemplate("special_ne", Set.of(Direction.NORTH, Direction.EAST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_nw", Set.of(Direction.NORTH, Direction.WEST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_se", Set.of(Direction.SOUTH, Direction.EAST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_sw", Set.of(Direction.SOUTH, Direction.WEST),  RoomType.SPECIAL, 1),

            // ===== T-Junctions
            new RoomTemplate("special_nsw", Set.of(Direction.NORTH, Direction.SOUTH, Direction.WEST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_nse", Set.of(Direction.NORTH, Direction.SOUTH, Direction.EAST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_new", Set.of(Direction.NORTH, Direction.EAST,  Direction.WEST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_sew", Set.of(Direction.SOUTH, Direction.EAST,  Direction.WEST),  RoomType.SPECIAL, 1),

            // ===== Dead-ends
            new RoomTemplate("special_n", Set.of(Direction.NORTH), RoomType.SPECIAL, 1),
            new RoomTemplate("special_s", Set.of(Direction.SOUTH), RoomType.SPECIAL, 1),
            new RoomTemplate("special_e", Set.of(Direction.EAST),  RoomType.SPECIAL, 1),
            new RoomTemplate("special_w", Set.of(Direction.WEST),  RoomType.SPECIAL, 1)
    );

    /**
     * Filled once during class initialisation by the static block below; chooseTemplate does not
     * read these lists.
     */
    public static final List<RoomTemplate> TALL_ROOMS = new ArrayList<>();
    public static final List<RoomTemplate> SHORT_ROOMS = new ArrayList<>();
    public static final List<RoomTemplate> LOOT_ROOMS = new ArrayList<>();
    public static final List<RoomTemplate> SPECIAL_ROOMS = new ArrayList<>();

    static {
        // The arrow switch is a statement, so a RoomType constant added without a case here
        // compiles but lands in no list.
        for (RoomTemplate t : ROOM_TEMPLATES) {
            switch (t.type()) {
                case TALL -> TALL_ROOMS.add(t);
                case SHORT -> SHORT_ROOMS.add(t);
                case LOOT -> LOOT_ROOMS.add(t);
                case SPECIAL -> SPECIAL_ROOMS.add(t);
            }
        }
    }

    /* ---------------- HELPERS ---------------- */

    /**
     * Weighted pick among the templates whose side toward each collapsed neighbour (GRID blocks
     * away) is open exactly when that neighbour's facing side is open. Falls back to index 0.
     */
    public static RoomTemplate chooseTemplate(Map<BlockPos, RoomTemplate> collapsed, BlockPos pos, RandomSource random) {
        // Neighbours are looked up exactly this many blocks away, so the collapsed map must be
        // keyed on positions spaced by the same GRID value.
        int grid = net.taldator.adensadditions.worldgen.generation.WFCGenerator.GRID;
        List<RoomTemplate> fits = ROOM_TEMPLATES.stream().filter(t -> Arrays.stream(DIRS).allMatch(dir -> {
            RoomTemplate n = collapsed.get(pos.m_7918_(dir.m_122429_() * grid, 0, dir.m_122431_() * grid));
            // A missing neighbour leaves that side free. Otherwise both sides must match, open or
            // closed: if the room to the north has its south side open, only templates with north
            // open survive, so tall_ew is dropped.
            return n == null || n.openings().contains(dir.m_122424_()) == t.openings().contains(dir);
        })).toList();
        // With no template fitting, the tall four-way room comes back even though it may open onto
        // a neighbour's closed side.
        if (fits.isEmpty()) return ROOM_TEMPLATES.get(0);
        int roll = random.m_188503_(fits.stream().mapToInt(RoomTemplate::weight).sum());
        // Each weight is subtracted in list order, and the first template that takes roll below
        // zero wins. With fits weighing 80, 80 and 20, a roll of 100 becomes 20 and then -60, so
        // the second template is returned.
        for (RoomTemplate t : fits) {
            roll -= t.weight();
            if (roll < 0) return t;
        }
        // Reached only if roll is not below the weight sum, since then no subtraction drives it
        // negative.
        return fits.get(0);
    }

    /**
     * The id is resolved in the "adensadditions" namespace. When the template exists, it is placed
     * with pos passed for both position arguments and with the level's own random source. When it
     * does not exist, a line goes to stderr and nothing is placed, so callers get no signal of the
     * miss.
     */
    public static void loadStructure(ServerLevel level, BlockPos pos, String structureId) {
        ResourceLocation rl = new ResourceLocation("adensadditions", structureId);

        level.m_215082_().m_230407_(rl).ifPresentOrElse(template -> {

            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .m_74392_(false)
                    .m_230324_(level.f_46441_);

            template.m_230328_(level, pos, pos, settings, level.f_46441_, 2);
        }, () -> System.err.println("Missing structure: " + structureId));
    }
}
