/*
 * Defines a hostile mob that players can pacify by feeding it tattered stew, and that detonates
 * after lying dead for a while. Three boolean flags live in synced entity data: the attacking and
 * worshiping flags, set through the public setters, drive the client-only animation states in
 * setupAnimationStates. The pacified flag is also saved and loaded with the entity, and is read by
 * the target goals to stop aggression toward players. A player who wears all four composite armour
 * pieces is never picked as a target, and can lure the mob with a perithyst shard.
 */
package net.taldator.adensadditions.entity.custom;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.entity.ai.AberrationAttackGoal;
import net.taldator.adensadditions.entity.ai.AberrationWorshipGoal;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AberrationEntity extends Monster {
    /**
     * These flags sit in synced entity data so that the client-side animation code in
     * setupAnimationStates sees the value the server last set.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(AberrationEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WORSHIPING = SynchedEntityData.m_135353_(AberrationEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> PACIFIED = SynchedEntityData.m_135353_(AberrationEntity.class, EntityDataSerializers.f_135035_);

    /**
     * These animation states are started and stopped only on the client, by setupAnimationStates.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState worshipAnimationState = new AnimationState();

    /**
     * Tick countdowns for restarting looping animations; attack and worship are forced back to 0
     * whenever their flag is cleared.
     */
    public int attackAnimationTimeout = 0;
    public int worshipAnimationTimeout = 0;
    private int idleAnimationTimeout = 0;
    /**
     * Counts calls to m_6153_ after death; the mob explodes once it reaches 40.
     */
    public int explodeTimer = 0;
    /**
     * Public so other code can set it; m_8107_ counts it down by one per call and stops at zero.
     */
    public int worshipCooldown = 0;

    public AberrationEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        // Super must run first; each new flag then starts as false, so a fresh mob is neither
        // attacking, worshiping nor pacified.
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
        this.f_19804_.m_135372_(WORSHIPING, false);
        this.f_19804_.m_135372_(PACIFIED, false);
    }

    /**
     * Writes the pacified flag under the key Pacified, which m_7378_ reads back, so a stew-fed mob
     * stays calm after a reload.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("Pacified", this.isPacified());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setPacified(pCompound.m_128471_("Pacified"));
    }

    /**
     * Layers seven attribute values over the base Monster builder; callers still need to build the
     * returned builder themselves.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 25)
                .m_22268_(Attributes.f_22284_, 20)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 7.5)
                .m_22268_(Attributes.f_22282_, 1)
                .m_22268_(Attributes.f_22278_, 7.5)
                .m_22268_(Attributes.f_22277_, 25);
    }

    public boolean m_6573_(Player pPlayer) {
        return true;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers come first in the goal selector, so floating, then tempting, then
        // worshiping all take precedence over attacking and wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Only players wearing the full composite set can lure it with a shard
        this.f_21345_.m_25352_(1, new TemptGoal(this, 1.5D, Ingredient.m_43929_(ModItems.PERITHYST_SHARD.get()), false) {
            @Override
            public boolean m_8036_() {
                // The base tempt check must pass and the tempting player must wear the full
                // composite set; without the extra check any player holding a shard could lure it.
                return super.m_8036_() && this.f_25925_ != null && !AberrationEntity.this.isNotWearingFullSet(this.f_25925_);
            }
        });
        this.f_21345_.m_25352_(2, new AberrationWorshipGoal(this));
        this.f_21345_.m_25352_(3, new AberrationAttackGoal(this, 1.1, true));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // While pacified, it will not take revenge when the last attacker reported by m_21188_ on
        // f_26135_ is a player; other attackers are still answered.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                if (AberrationEntity.this.isPacified() && this.f_26135_.m_21188_() instanceof Player) {
                    return false;
                }
                return super.m_8036_();
            }
        });

        // Players are targeted only while the mob is not pacified and the player lacks at least
        // one composite piece.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (target) -> !this.isPacified() && this.isNotWearingFullSet(target)));
        // Any other living entity except another aberration is a valid target, even while
        // pacified, because pacification only filters players.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, (target) -> !(target instanceof AberrationEntity) && !(target instanceof Player)));
    }

    /**
     * Returns false only for a player with all four composite pieces equipped; for example, a
     * player missing just the boots gets true, and any non-player always gets true.
     */
    public boolean isNotWearingFullSet(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            boolean helm = player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.COMPOSITE_HELMET.get());
            boolean chest = player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.COMPOSITE_CHESTPLATE.get());
            boolean leg = player.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItems.COMPOSITE_LEGGINGS.get());
            boolean feet = player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.COMPOSITE_BOOTS.get());
            return !helm || !chest || !leg || !feet;
        }
        return true;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);

        // Only the stew works, and only on a mob that is not yet pacified; a second stew falls
        // through to the default interaction.
        if (item.m_150930_(ModItems.TATTERED_STEW.get()) && !isPacified()) {
            // State changes, particles, sound and item use happen on the server only, and the
            // client merely reports the result.
            if (!this.m_9236_().m_5776_()) {
                this.setPacified(true);

                ServerLevel serverLevel = (ServerLevel) this.m_9236_();
                // Seven particles are scattered around the body, half a block above the base
                // height, each drifting at a small random speed scaled by 0.02.
                for (int i = 0; i < 7; i++) {
                    double xSpeed = f_19796_.m_188583_() * 0.02D;
                    double ySpeed = f_19796_.m_188583_() * 0.02D;
                    double zSpeed = f_19796_.m_188583_() * 0.02D;
                    double x = m_20208_(1.0D);
                    double y = m_20187_() + 0.5D;
                    double z = m_20262_(1.0D);
                    serverLevel.m_8767_(ParticleTypes.f_123750_, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0.0D);
                }

                m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12551_, SoundSource.HOSTILE, 1.0F, 1.0F);

                // One stew is used up unless the player's f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_) {
                    item.m_41774_(1);
                }

                // Passing null here resets the references held from before pacification; the
                // target goals only filter new picks, so an existing target could otherwise
                // remain.
                this.m_6710_(null);
                this.m_6598_(null);
                this.m_6703_(null);
            }
            // Returns a success result that depends on the side, so both client and server treat
            // the stew as consumed by this interaction.
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Returns false whatever the distance to the closest player.
     */
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    // Explodes after lying dead for 40 ticks instead of playing the normal death animation
    @Override
    protected void m_6153_() {
        // Both counters are zeroed on every call, so they never advance while explodeTimer runs.
        this.f_20916_ = 0;
        this.f_20919_ = 0;
        explodeTimer ++;

        // When called once per tick, the blast fires on the 40th call. The client only counts;
        // removal happens on the server.
        if (explodeTimer >= 40) {
            if (!m_9236_().m_5776_()) {
                performExplosion();
                m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    /**
     * Plays a loud sound and bursts particles one block above the feet. It then deals 10 damage to
     * every living entity whose box touches this mob's box widened by 3 blocks on each side. The
     * damage is applied directly, so no blocks are affected.
     */
    private void performExplosion() {
        Level level = m_9236_();
        double x = m_20185_();
        double y = m_20186_() + 1.0;
        double z = m_20189_();

        level.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0F, 1.0F);

        if (!level.m_5776_()) {
            ((ServerLevel) level).m_8767_(ParticleTypes.f_123813_, x, y, z, 10, 0.5D, 0.5D, 0.5D, 0.15);
            ((ServerLevel) level).m_8767_(ModParticles.BLOOD_PARTICLES.get(), x, y, z, 35, 0.0, 0.0, 0.0, 0.35);
        }

        // The mob itself is in the list, so it is skipped when applying damage.
        List<LivingEntity> targets = level.m_45976_(LivingEntity.class, m_20191_().m_82400_(3.0));
        for (LivingEntity target : targets) {
            if (target != this) {
                target.m_6469_(m_269291_().m_269036_(this, this), 10.0f);
            }
        }
    }


    /**
     * The cooldown runs on both sides and stays at zero once it gets there.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.worshipCooldown > 0) {
            this.worshipCooldown--;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Animation states matter only for rendering, so they are updated on the client alone.
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
    }

    /**
     * Each timeout restarts its animation when it reaches zero and then counts down one per tick.
     * The idle loop therefore restarts every 41 ticks (40 down to 0, then a restart), worship also
     * every 41 and attack every 21. Clearing a flag stops its animation and zeroes its timeout, so
     * the next time it is set the animation restarts at once.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 40;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }

        if (this.isAttacking()) {
            if (this.attackAnimationTimeout <= 0) {
                this.attackAnimationTimeout = 20;
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.attackAnimationTimeout;
            }
        } else {
            this.attackAnimationState.m_216973_();
            this.attackAnimationTimeout = 0;
        }

        if (this.isWorshiping()) {
            if (this.worshipAnimationTimeout <= 0) {
                this.worshipAnimationTimeout = 40;
                this.worshipAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.worshipAnimationTimeout;
            }
        } else {
            this.worshipAnimationState.m_216973_();
            this.worshipAnimationTimeout = 0;
        }
    }

    /**
     * Setting a flag on the server propagates it to clients through synced data, which is where
     * the animations read it.
     */
    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    public void setWorshiping(boolean worshiping) {
        this.f_19804_.m_135381_(WORSHIPING, worshiping);
    }

    public boolean isWorshiping() {
        return this.f_19804_.m_135370_(WORSHIPING);
    }

    public void setPacified(boolean pacified) {
        this.f_19804_.m_135381_(PACIFIED, pacified);
    }

    public boolean isPacified() {
        return this.f_19804_.m_135370_(PACIFIED);
    }

    /**
     * The three sound overrides each return a fixed sound from ModSounds.
     */
    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.SIGHTSEER_AMBIENT.get();
    }

    @NotNull
    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ModSounds.SIGHTSEER_HURT.get();
    }

    @NotNull
    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.SIGHTSEER_DEATH.get();
    }
}
