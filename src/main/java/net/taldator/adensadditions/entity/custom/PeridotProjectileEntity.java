/*
 * Implements a thrown clump that leaves a particle trail on the client and is removed on its first
 * entity or block hit. Both hit handlers finish through impactEffects, which plays one sound and
 * emits particles on the server. Only living targets also take 3 damage, gain the ABERRANT effect
 * and get a burst of bone particles.
 */
package net.taldator.adensadditions.entity.custom;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;

import org.jetbrains.annotations.NotNull;

public class PeridotProjectileEntity extends ThrowableItemProjectile {

    public PeridotProjectileEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Creates the projectile from a shooter; m_19749_ later reads that entity back as the owner
     * used in the damage source.
     */
    public PeridotProjectileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.PERIDOT_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected @NotNull Item m_7881_() {
        return ModItems.PERIDOT_COMPOSITE_CLUMP.get();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trail is emitted only when the level's f_46443_ flag is set, two TERRA particles per
        // tick, each jittered horizontally by 0.2.
        if (this.m_9236_().f_46443_) {
            for(int i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ModParticles.TERRA_PARTICLES.get(), this.m_20208_(0.2), this.m_20187_(), this.m_20262_(0.2), 0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        if (target instanceof LivingEntity livingTarget) {
            float damage = 3.0f ;
            // The owner is credited only if it is a living entity; otherwise null is passed.
            DamageSource source = this.m_269291_().m_269390_(this, (owner instanceof LivingEntity ? owner : null));
            livingTarget.m_6469_(source, damage);

            // 300 ticks is 15 seconds at the normal 20 ticks per second, at amplifier 0.
            livingTarget.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), 300, 0));

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ModParticles.BONE_PARTICLES.get(), target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 7, 0.3, 0.3, 0.3, 0.1);
            }
        }
        // Impact effects and removal happen for any entity hit, living or not.
        impactEffects();
        this.m_146870_();
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult pResult) {
        super.m_8060_(pResult);
        impactEffects();
        this.m_146870_();
    }

    private void impactEffects() {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_215712_, SoundSource.NEUTRAL, 1.0F, 1.0F);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Eight particles spread by 0.2 on each axis at the impact point.
            serverLevel.m_8767_(ModParticles.TERRA_PARTICLES.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 8, 0.2, 0.2, 0.2, 0.05);
        }
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
