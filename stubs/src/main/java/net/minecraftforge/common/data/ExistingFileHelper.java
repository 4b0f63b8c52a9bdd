// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/**
 * Tells whether a resource a model refers to exists: in one of the given pack folders, among the files
 * this run generates, or in the host's own (minecraft) resources. When not enabled, everything exists.
 */
public class ExistingFileHelper {
    private final List<Path> packs;
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks, boolean enable) {
        this.packs = List.copyOf(existingPacks);
        this.enable = enable;
    }

    public void trackGenerated(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        generated.add(path(loc, packType, pathSuffix, pathPrefix));
    }

    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        String path = path(loc, packType, pathSuffix, pathPrefix);
        return !enable || loc.m_135827_().equals("minecraft") || generated.contains(path)
                || packs.stream().anyMatch(pack -> Files.exists(pack.resolve(path)));
    }

    private static String path(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        return packType.directory + "/" + loc.m_135827_() + "/" + pathPrefix + "/" + loc.m_135815_() + pathSuffix;
    }
}
