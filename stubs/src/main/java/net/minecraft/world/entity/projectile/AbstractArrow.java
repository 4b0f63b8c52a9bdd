// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * An arrow: flies with drag 0.99 and gravity 0.05 a tick until it sticks in a block. A hit deals
 * the base damage (2 unless set) times its speed, rounded up; a player touching a stuck arrow
 * picks it up as its pickup rule allows.
 */
public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED;
    /** Stuck in a block. */
    public boolean f_36703_;
    private double baseDamage = 2.0;
    private boolean critArrow;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Starts at the shooter's eyes, owned by the shooter; a player's arrow may be picked up. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        setOwner(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public double m_36789_() { return baseDamage; }

    public void m_36781_(double baseDamage) { this.baseDamage = baseDamage; }

    public boolean m_36792_() { return critArrow; }

    public void m_36762_(boolean critArrow) { this.critArrow = critArrow; }

    /** The stack a player picks up. */
    protected abstract ItemStack m_7941_();

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) return;
        moveAndHit();
        var m = getDeltaMovement();
        if (!f_36703_) m_20334_(m.f_82479_ * 0.99, m.f_82480_ * 0.99 - 0.05, m.f_82481_ * 0.99);
    }

    /** A hit that lands removes the arrow; one that does not bounces it back at a tenth of its speed. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        var m = getDeltaMovement();
        int damage = (int) Math.ceil(Math.sqrt(m.f_82479_ * m.f_82479_ + m.f_82480_ * m.f_82480_ + m.f_82481_ * m.f_82481_) * baseDamage);
        if (critArrow) damage += f_19796_.m_188503_(damage / 2 + 2);
        Entity owner = m_19749_();
        if (result.m_82443_().m_6469_(new DamageSource("arrow", this, owner == null ? this : owner), damage)) m_146870_();
        else m_20334_(m.f_82479_ * -0.1, m.f_82480_ * -0.1, m.f_82481_ * -0.1);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        f_36703_ = true;
        m_20334_(0, 0, 0);
        m_36762_(false);
    }

    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !f_36703_) return;
        boolean taken = switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
        if (taken) m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("pickup", f_36705_.ordinal());
        tag.m_128379_("inGround", f_36703_);
        tag.m_128379_("crit", critArrow);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
        f_36703_ = tag.m_128471_("inGround");
        critArrow = tag.m_128471_("crit");
    }
}
