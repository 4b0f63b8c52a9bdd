// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

/** The structure templates the level knows by name (none unless added); records each lookup. */
public class StructureTemplateManager {
    public final Map<ResourceLocation, StructureTemplate> templates = new LinkedHashMap<>();
    public final List<ResourceLocation> lookups = new ArrayList<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        lookups.add(id);
        return Optional.ofNullable(templates.get(id));
    }
}
