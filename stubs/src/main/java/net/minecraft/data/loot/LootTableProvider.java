// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Writes the loot tables of its sub providers; each id once, and every required table present. */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override public void run(CachedOutput cache) {
        Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            // The entry's paramSet is never read, so tables get no loot context type and none is
            // validated; Minecraft sets that type on each table and validates every one.
            entry.provider().get().generate((id, table) -> {
                if (tables.put(id, table) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        Set<ResourceLocation> missing = new HashSet<>(requiredTables);
        missing.removeAll(tables.keySet());
        if (!missing.isEmpty()) throw new IllegalStateException("Missing built-in loot tables: " + missing);
        tables.forEach((id, table) -> cache.write(output.json("data", id, "loot_tables"), table.toJson()));
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) { }
}
