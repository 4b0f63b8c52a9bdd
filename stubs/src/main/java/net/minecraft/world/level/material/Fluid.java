// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.material;

public class Fluid {
    /** A full source of this fluid. */
    public FluidState defaultFluidState() { return new FluidState(this, 8); }
}
