package net.taldator.adensadditions.dimension.pools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * What the maze generators have built in one level, saved with that level: the regions or pass
 * centres already generated, and the room placed at each position. Another world or dimension has
 * its own, and a restart reads back what was built.
 */
public class WFCSavedData extends SavedData {

    public final Set<BlockPos> generated = new HashSet<>();
    public final Map<BlockPos, WFCRooms.RoomTemplate> rooms = new HashMap<>();

    public static WFCSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(WFCSavedData::load, WFCSavedData::new, "adensadditions_maze");
    }

    private static WFCSavedData load(CompoundTag tag) {
        WFCSavedData data = new WFCSavedData();
        for (long pos : tag.m_128467_("generated")) data.generated.add(BlockPos.m_122022_(pos));
        CompoundTag rooms = tag.m_128469_("rooms");
        for (String pos : rooms.m_128431_()) {
            String id = rooms.m_128461_(pos);
            WFCRooms.ROOM_TEMPLATES.stream().filter(t -> t.id().equals(id)).findFirst()
                    .ifPresent(t -> data.rooms.put(BlockPos.m_122022_(Long.parseLong(pos)), t));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128388_("generated", generated.stream().mapToLong(BlockPos::m_121878_).toArray());
        CompoundTag roomIds = new CompoundTag();
        rooms.forEach((pos, t) -> roomIds.m_128359_(String.valueOf(pos.m_121878_()), t.id()));
        tag.m_128365_("rooms", roomIds);
        return tag;
    }
}
