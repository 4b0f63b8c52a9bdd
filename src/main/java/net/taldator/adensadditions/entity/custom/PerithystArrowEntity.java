/*
 * Defines an arrow that halves its damage and stacks a CRYSTALLIZE effect on every living target
 * it hits. It also leaves a particle trail while not in the ground. The firedFromScythe flag,
 * saved with the entity, blocks pickup in three ways: the pickup mode, the early return on player
 * contact, and an empty pickup stack.
 */
package net.taldator.adensadditions.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;

import org.jetbrains.annotations.NotNull;

public class PerithystArrowEntity extends AbstractArrow implements ItemSupplier {

    /**
     * Defaults to false, so arrows made by the constructors can be picked up unless
     * setFiredFromScythe(true) is called.
     */
    private boolean firedFromScythe = false;

    public PerithystArrowEntity(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public PerithystArrowEntity(Level level, LivingEntity shooter) {
        super(ModEntities.PERITHYST_ARROW.get(), shooter, level);
    }

    public PerithystArrowEntity(Level level, double x, double y, double z) {
        super(ModEntities.PERITHYST_ARROW.get(), x, y, z, level);
    }

    public void setFiredFromScythe(boolean firedFromScythe) {
        this.firedFromScythe = firedFromScythe;
        // Passing false leaves the pickup mode as it was and does not re-enable pickup.
        if (firedFromScythe) {
            this.f_36705_ = Pickup.DISALLOWED;
        }
    }

    @Override
    public void m_6123_(@NotNull Player player) {
        // Scythe-fired arrows skip the default player-contact handling entirely.
        if (this.firedFromScythe) {
            return;
        }
        super.m_6123_(player);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("FiredFromScythe", this.firedFromScythe);
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);

        // A tag without the key keeps the default false.
        if (tag.m_128441_("FiredFromScythe")) {
            this.setFiredFromScythe(tag.m_128471_("FiredFromScythe"));
        }
    }

    @NotNull
    @Override
    public ItemStack m_7846_() {
        return new ItemStack(ModItems.PERITHYST_SHARD.get());
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {

        // Halve the base damage before the regular arrow hit is applied
        double currentDamage = this.m_36789_();
        // For example, a base damage of 2.0 becomes 1.0 before super applies the hit.
        this.m_36781_(currentDamage * 0.5);

        super.m_5790_(result);

        if (result.m_82443_() instanceof LivingEntity target) {

            // Each hit extends the effect and raises its amplifier by one
            MobEffectInstance activeEffect = target.m_21124_(ModEffects.CRYSTALLIZE.get());
            int durationToAdd = 100;

            int newDuration = durationToAdd;
            int newAmplifier = 0;

            // With no active effect, the result is 100 ticks at amplifier 0. If 60 ticks remain at
            // amplifier 1, the new values are 160 ticks at amplifier 2.
            if (activeEffect != null) {
                newDuration = activeEffect.m_19557_() + durationToAdd;
                newAmplifier = activeEffect.m_19564_() + 1;
            }

            target.m_7292_(new MobEffectInstance(ModEffects.CRYSTALLIZE.get(), newDuration, newAmplifier));
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_144050_, SoundSource.PLAYERS, 5.0F, 2.0F);
        }
        // The arrow is removed after every entity hit, living or not, so the halved damage applies
        // only once.
        this.m_146870_();
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult result) {
        super.m_8060_(result);

        // Eight particles leave the impact point with horizontal speeds centred on zero, by
        // subtracting 0.5, and a fixed upward speed of 0.1.
        if (this.m_9236_().f_46443_) {
            for(int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(ModParticles.PERITHYST_PARTICLES.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        (this.f_19796_.m_188500_() - 0.5) * 0.2, 0.1, (this.f_19796_.m_188500_() -  0.5) * 0.2);
            }
        }

    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The flag read by m_36792_ is switched off again on every tick.
        if (this.m_36792_()) {
            this.m_36762_(false);
        }

        // The trail runs only while f_36703_ is false, and only on even tick counts, giving one
        // perithyst and one terra particle every other tick.
        if (this.m_9236_().f_46443_ && !this.f_36703_ && this.f_19797_ % 2 == 0) {
            this.m_9236_().m_7106_(ModParticles.PERITHYST_PARTICLES.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
            this.m_9236_().m_7106_(ModParticles.TERRA_PARTICLES.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
        }
    }

    @NotNull
    @Override
    protected ItemStack m_7941_() {
        // Scythe-fired arrows yield ItemStack.f_41583_ instead of a shard.
        return this.firedFromScythe ? ItemStack.f_41583_ : new ItemStack(ModItems.PERITHYST_SHARD.get());
    }
}
