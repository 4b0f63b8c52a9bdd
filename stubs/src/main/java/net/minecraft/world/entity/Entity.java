// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.network.NetworkHooks;
import org.jetbrains.annotations.Nullable;

/** Something in a level: position, motion, rotation, size from its type, removal. */
public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private static int nextId;
    private final EntityType<?> type;
    private Level level;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private boolean onGround, sprinting, shiftKeyDown;
    private Pose pose = Pose.STANDING;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    /** Blocks fallen since last on the ground. */
    public float fallDistance;
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19864_; // hurtMarked
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() { }

    public void m_7380_(CompoundTag tag) { }

    public void m_7378_(CompoundTag tag) { }

    public void m_8119_() { f_19797_++; }

    public Level m_9236_() { return level; }

    public Level level() { return level; }

    /** Moves the entity into another level, as a portal does; the teleporter places it there. */
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // Moves this same object between levels, where Minecraft makes a new entity of the type in
        // the destination, copies its data over and removes this one, so callers here keep a live
        // reference.
        ServerLevel from = (ServerLevel) level;
        from.entities().remove(this);
        level = destination;
        destination.m_7967_(this);
        return teleporter.placeEntity(this, from, destination, yRot, spawnPortal -> this);
    }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public UUID getUUID() { return uuid; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /** The height at this fraction of the body. */
    public double m_20227_(double scale) { return y + m_20206_() * scale; }

    public double m_20188_() { return y + eyeHeight(); }

    protected float eyeHeight() { return m_20206_() * 0.85F; }

    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }

    public double m_20208_(double scale) { return x + m_20205_() * (2 * f_19796_.m_188500_() - 1) * scale; }

    public double m_20262_(double scale) { return z + m_20205_() * (2 * f_19796_.m_188500_() - 1) * scale; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /**
     * Ignores the partial tick, where Minecraft blends the previous and current positions by it;
     * m_20252_ below likewise ignores it for the rotation.
     */
    public Vec3 m_20299_(float partialTick) { return new Vec3(x, m_20188_(), z); }

    public Vec3 m_20252_(float partialTick) { return m_20154_(); }

    /** The unit vector the entity looks along, from its rotations in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public AABB m_20191_() {
        double r = m_20205_() / 2;
        return new AABB(new Vec3(x - r, y, z - r), new Vec3(x + r, y + m_20206_(), z + r));
    }

    public float m_20205_() { return type.width; }

    public float m_20206_() { return type.height; }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        setRot(yRot, xRot);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public void m_5997_(double x, double y, double z) {
        m_20334_(deltaMovement.f_82479_ + x, deltaMovement.f_82480_ + y, deltaMovement.f_82481_ + z);
    }

    public boolean m_20096_() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    /**
     * Looks only at the block at the feet, where Minecraft reports water fluid touching any part
     * of the box, found once each tick.
     */
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); }

    public boolean m_20142_() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public boolean m_6144_() { return shiftKeyDown; }

    public boolean m_6047_() { return pose == Pose.CROUCHING; }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
        // Sets the pose here too, where Minecraft only sets the flag and a player's tick picks the
        // pose.
        pose = down ? Pose.CROUCHING : Pose.STANDING;
    }

    public Pose m_20089_() { return pose; }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public boolean m_213877_() { return removalReason != null; }

    public boolean m_6084_() { return !m_213877_(); }

    @Nullable public RemovalReason getRemovalReason() { return removalReason; }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /**
     * Leaves f_19864_ unset, where Minecraft's plain entity marks itself hurt unless immune to the
     * source, though it too returns false.
     */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public void m_6123_(Player player) { }

    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    @Nullable public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32060_();
        level.m_7967_(item);
        return item;
    }

    /** Whether the block there stops falling and flying things (anything but air and water). */
    protected boolean isSolid(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return !state.m_60795_() && !state.m_60713_(Blocks.f_49990_);
    }

    /** Moves by the motion; moving down it lands on top of the first solid block, ending the fall. */
    protected void move() {
        // Collides only when moving down, against one column under the end point, where
        // Minecraft's move collides on all three axes with block shapes and other entities.
        Vec3 m = deltaMovement;
        double ny = y + m.f_82480_;
        boolean landed = false;
        if (m.f_82480_ < 0) {
            int bx = (int) Math.floor(x + m.f_82479_), bz = (int) Math.floor(z + m.f_82481_);
            for (int by = (int) Math.ceil(y) - 1; by >= (int) Math.floor(ny); by--) {
                if (by + 1 <= y + 1.0E-6 && isSolid(new BlockPos(bx, by, bz))) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
            if (!landed) fallDistance -= (float) m.f_82480_;
        }
        m_6034_(x + m.f_82479_, ny, z + m.f_82481_);
        if (landed) {
            deltaMovement = new Vec3(m.f_82479_, 0, m.f_82481_);
            float fall = fallDistance;
            fallDistance = 0;
            if (fall > 0) causeFallDamage(fall);
        }
        if (m.f_82480_ != 0) onGround = landed;
        if (m_20069_()) fallDistance = 0;
    }

    /** Landing after a fall of the given distance; nothing happens to a plain entity. */
    public void causeFallDamage(float distance) { }
}
