// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * A level's saved data by name. It reads from and writes to the level's data files (a tag by name),
 * which outlive the level: a level made again from them, as after a restart, reads back what was saved.
 */
public class DimensionDataStorage {
    public final Map<String, CompoundTag> files;
    private final Map<String, SavedData> loaded = new HashMap<>();

    public DimensionDataStorage(Map<String, CompoundTag> files) { this.files = files; }

    /** The data under the name: as loaded already, else read from its file, else made new. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) loaded.computeIfAbsent(name, n -> files.containsKey(n) ? load.apply(files.get(n)) : create.get());
    }

    /** Writes each dirty data to its file, as the host does when the level saves. */
    public void m_78151_() {
        loaded.forEach((name, data) -> {
            if (!data.m_77764_()) return;
            files.put(name, data.m_7176_(new CompoundTag()));
            data.m_77760_(false);
        });
    }
}
