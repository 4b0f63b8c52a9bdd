// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

/** The point the mob wants to look at. */
public class LookControl {
    private double wantedX, wantedY, wantedZ;

    public void m_24946_(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
    }

    public void m_24960_(Entity entity, float maxYRotSpeed, float maxXRotSpeed) {
        m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    public double getWantedX() { return wantedX; }

    public double getWantedY() { return wantedY; }

    public double getWantedZ() { return wantedZ; }
}
