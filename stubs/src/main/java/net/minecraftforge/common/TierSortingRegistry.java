// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/** The tiers from lowest to highest; a tier is placed right after the tiers it comes after and before those it comes before. */
public class TierSortingRegistry {
    private static final List<Tier> SORTED = new ArrayList<>(List.of(Tiers.DIAMOND));
    private static final Map<ResourceLocation, Tier> NAMES = new HashMap<>(Map.of(new ResourceLocation("minecraft", "diamond"), Tiers.DIAMOND));

    /** after/before hold tiers or their names. */
    public static Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (NAMES.putIfAbsent(name, tier) != null) throw new IllegalStateException("Duplicate tier name " + name);
        int at = after.isEmpty() ? SORTED.size() : after.stream().mapToInt(TierSortingRegistry::index).max().getAsInt() + 1;
        for (Object o : before) at = Math.min(at, index(o));
        SORTED.add(at, tier);
        return tier;
    }

    public static List<Tier> getSortedTiers() { return Collections.unmodifiableList(SORTED); }

    private static int index(Object tierOrName) {
        return SORTED.indexOf(tierOrName instanceof ResourceLocation name ? NAMES.get(name) : tierOrName);
    }
}
