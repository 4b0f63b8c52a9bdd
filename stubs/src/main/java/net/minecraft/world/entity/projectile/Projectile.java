// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** Something shot or thrown, with an owner; moving, the first solid block or living entity on its way is hit. */
public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Nullable public Entity m_19749_() { return owner; }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    /** Sets the motion along (x, y, z) at the velocity, spread by the inaccuracy, and faces that way. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        double mx = (x / len + f_19796_.m_188583_() * 0.0075 * inaccuracy) * velocity;
        double my = (y / len + f_19796_.m_188583_() * 0.0075 * inaccuracy) * velocity;
        double mz = (z / len + f_19796_.m_188583_() * 0.0075 * inaccuracy) * velocity;
        m_20334_(mx, my, mz);
        setRot((float) Math.toDegrees(Math.atan2(mx, mz)), (float) Math.toDegrees(Math.atan2(my, Math.sqrt(mx * mx + mz * mz))));
    }

    protected void m_5790_(EntityHitResult result) { }

    protected void m_8060_(BlockHitResult result) { }

    private boolean touches(Entity e, double px, double py, double pz, double margin) {
        double r = e.m_20205_() / 2 + margin;
        return Math.abs(px - e.m_20185_()) <= r && Math.abs(pz - e.m_20189_()) <= r && py >= e.m_20186_() - margin && py <= e.m_20186_() + e.m_20206_() + margin;
    }

    /**
     * Moves by the motion in steps of at most a quarter block; at the first solid block or living
     * entity it enters (one it starts the tick inside, such as its shooter, is passed) it stops
     * there and m_8060_ / m_5790_ runs.
     */
    protected void moveAndHit() {
        Vec3 m = getDeltaMovement();
        double x = m_20185_(), y = m_20186_(), z = m_20189_();
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(m.f_82479_ * m.f_82479_ + m.f_82480_ * m.f_82480_ + m.f_82481_ * m.f_82481_) / 0.25));
        for (int i = 1; i <= steps; i++) {
            double px = x + m.f_82479_ * i / steps, py = y + m.f_82480_ * i / steps, pz = z + m.f_82481_ * i / steps;
            BlockPos pos = new BlockPos((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
            if (isSolid(pos)) {
                m_6034_(px, py, pz);
                m_8060_(new BlockHitResult(new Vec3(px, py, pz), face(m), pos, false));
                return;
            }
            for (Entity e : m_9236_().entities()) {
                double r = m_20205_() / 2;
                if (e instanceof LivingEntity && e.m_6084_() && touches(e, px, py, pz, r) && !touches(e, x, y, z, r)) {
                    m_6034_(px, py, pz);
                    m_5790_(new EntityHitResult(e));
                    return;
                }
            }
        }
        m_6034_(x + m.f_82479_, y + m.f_82480_, z + m.f_82481_);
    }

    /** The face of a block met moving this way. */
    private static Direction face(Vec3 m) {
        double ax = Math.abs(m.f_82479_), ay = Math.abs(m.f_82480_), az = Math.abs(m.f_82481_);
        if (ay >= ax && ay >= az) return m.f_82480_ < 0 ? Direction.UP : Direction.DOWN;
        if (ax >= az) return m.f_82479_ < 0 ? Direction.EAST : Direction.WEST;
        return m.f_82481_ < 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
