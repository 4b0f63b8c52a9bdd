// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;

/** Forge's own attributes. */
public class ForgeMod {
    private static final Attribute REACH = new Attribute("forge.entity_reach", 3.0D);

    /** How far a player reaches to hit an entity. */
    public static final Supplier<Attribute> ENTITY_REACH = () -> REACH;
}
