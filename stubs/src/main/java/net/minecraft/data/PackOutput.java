// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

/** The folder a data run writes its pack into. */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

    public Path getOutputFolder() { return outputFolder; }

    /** target ("data" or "assets") / namespace / folder / path.json */
    public Path json(String target, ResourceLocation id, String folder) {
        return outputFolder.resolve(target).resolve(id.m_135827_()).resolve(folder).resolve(id.m_135815_() + ".json");
    }
}
