/*
 * Defines a hostile mob whose synced ATTACKING flag drives its animations. On each tick where the
 * level's m_5776_() is true, setupAnimationStates restarts the idle animation on a countdown. It
 * also loops the attack animation while isAttacking() holds and stops it otherwise. The other
 * hooks set its goals, attributes, sounds and loot table path.
 */
package net.taldator.adensadditions.entity.custom;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.entity.ai.SightseerAttackGoal;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SightseerEntity extends Monster {
    public SightseerEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The flag is stored in SynchedEntityData, so a value set on the server reaches clients, where
     * the animations read it. It gets its default of false in m_8097_.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING =
            SynchedEntityData.m_135353_(SightseerEntity.class, EntityDataSerializers.f_135035_);

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Counts down client ticks until the idle animation restarts, and 0 means restart on the next
     * call.
     */
    private int idleAnimationTimeout = 0;

    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Reset to 0 whenever the flag is false, so a new attack starts its animation on the first
     * tick.
     */
    public int attackAnimationTimeout = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            setupAnimationStates();
        }
    }

    private void setupAnimationStates() {
        // Starting from 0, the idle animation starts at once and the counter is set to 40. It then
        // counts down over 40 calls and restarts on the 42nd, so it loops every 41 ticks.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 40;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else --this.idleAnimationTimeout;

        if (this.isAttacking()) {
            if (this.attackAnimationTimeout <= 0) {
                this.attackAnimationTimeout = 40;
                this.attackAnimationState.m_216977_(this.f_19797_);
            } else --this.attackAnimationTimeout;
        } else {
            // Clearing the counter and calling m_216973_ stops the attack animation, so it starts
            // fresh when the flag turns true again.
            this.attackAnimationTimeout = 0;
            this.attackAnimationState.m_216973_();
        }
    }

    @Override
    protected void m_267689_(float pPartialTick) {
        float f;
        // While STANDING, the value is six times the partial tick capped at 1, so 0.1 gives 0.6
        // and about 0.17 or more gives 1. Any other pose gives 0, and the value is passed to
        // m_267566_ with 0.2f.
        if (this.m_20089_() == Pose.STANDING) {
            f = Math.min(pPartialTick * 6f, 1f);
        } else {
            f = 0f;
        }

        this.f_267362_.m_267566_(f, 0.2f);
    }

    public void setAttacking(boolean attacking) {
        this.f_19804_.m_135381_(ATTACKING, attacking);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACKING, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21183_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.15D)
                .m_22268_(Attributes.f_22285_, 0.2F)
                .m_22268_(Attributes.f_22282_, 0.1F)
                .m_22268_(Attributes.f_22277_, 20.0f)
                .m_22268_(Attributes.f_22281_, 5f);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first. The attack goal and LookAtPlayerGoal share priority 1, below
        // FloatGoal and above looking around and strolling.
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        this.f_21345_.m_25352_(1, new SightseerAttackGoal(this, 1.0D, true));

        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.1));

        // The mob first targets whoever hurt it, then the nearest player. The true argument
        // requires that player to be in line of sight.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.SIGHTSEER_AMBIENT.get();
    }

    @Override
    protected @NotNull SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return ModSounds.SIGHTSEER_HURT.get();
    }

    @Override
    protected @NotNull SoundEvent m_5592_() {
        return ModSounds.SIGHTSEER_DEATH.get();
    }

    @Override
    protected ResourceLocation m_7582_() {
        return new ResourceLocation("adensadditions", "entities/sightseer");
    }
}
