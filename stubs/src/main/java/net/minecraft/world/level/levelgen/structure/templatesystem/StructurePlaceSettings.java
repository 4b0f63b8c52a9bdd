// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;

/** How a structure template is placed. */
public class StructurePlaceSettings {
    private boolean ignoreEntities;
    private RandomSource random;

    public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    public StructurePlaceSettings m_230324_(RandomSource random) {
        this.random = random;
        return this;
    }

    public boolean ignoreEntities() { return ignoreEntities; }

    public RandomSource random() { return random; }
}
