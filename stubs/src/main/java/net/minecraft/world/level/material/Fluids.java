// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class Fluids {
    /** Water. */
    public static final Fluid f_76193_ = new Fluid();

    static {
        ForgeRegistry.<Fluid>of("fluid").register(new ResourceLocation("minecraft", "f_76193_"), f_76193_);
    }
}
