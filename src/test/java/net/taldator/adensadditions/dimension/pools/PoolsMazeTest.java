package net.taldator.adensadditions.dimension.pools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.taldator.adensadditions.TestHost;
import org.junit.jupiter.api.Test;

class PoolsMazeTest {
    static Map<BlockPos, String> rooms(ServerLevel level) {
        Map<BlockPos, String> rooms = new HashMap<>();
        for (WFCRooms.RoomTemplate t : WFCRooms.ROOM_TEMPLATES) {
            StructureTemplate s = level.m_215082_().templates.computeIfAbsent(new ResourceLocation("adensadditions", t.id()), k -> new StructureTemplate());
            s.placements.forEach(p -> rooms.put(p.pos(), t.id()));
        }
        return rooms;
    }

    @Test
    void explore() {
        ServerLevel level = TestHost.level();
        rooms(level);
        int regions = 300, empty = 0, special = 0, shortR = 0, loot = 0;
        for (int r = 0; r < regions; r++) WFCGenerator.generateRegion(level, new BlockPos(r * 81, 8, 100000));
        Map<BlockPos, String> rooms = rooms(level);
        for (int r = 0; r < regions; r++) {
            boolean sh = false;
            for (int dx = 0; dx < 9; dx++) for (int dz = 0; dz < 9; dz++) {
                String id = rooms.get(new BlockPos(r * 81 + dx * 9, 8, 100000 + dz * 9));
                if (id == null) empty++;
                else { if (id.startsWith("special")) special++; if (id.startsWith("short")) sh = true; if (id.startsWith("loot")) loot++; }
            }
            if (sh) shortR++;
        }
        System.out.println("STATS empty=" + empty + " special=" + special + " short=" + shortR + " loot=" + loot + " lookups=" + level.m_215082_().lookups.size());
    }
}
