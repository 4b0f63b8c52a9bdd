// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** Where the mob is headed and how fast; it holds the plan, it does not walk. */
public class PathNavigation {
    private Entity targetEntity;
    private Vec3 targetPos;
    private double speedModifier;

    public void moveTo(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = null;
        speedModifier = speed;
    }

    public void moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        speedModifier = speed;
    }

    public void m_26573_() {
        targetEntity = null;
        targetPos = null;
    }

    public boolean isDone() { return targetEntity == null && targetPos == null; }

    @Nullable public Entity getTargetEntity() { return targetEntity; }

    @Nullable public Vec3 getTargetPos() { return targetPos; }
}
