// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.material;

/** The fluid held at a position and its amount (8 for a source). */
public class FluidState {
    public static final FluidState EMPTY = new FluidState(null, 0);

    private final Fluid type;
    private final int amount;

    public FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Fluid m_76152_() { return type; }

    public int m_76186_() { return amount; }
}
