/*
 * Defines a thrown LIGHTNING_BOTTLE projectile that calls down lightning where it lands. Block
 * hits and entity hits both call summonLightning and play a sound, but only when the level's
 * m_5776_() is false, and both then call m_146870_. Entity hits first deal 3 damage to living
 * targets, using an owner-based damage source. summonLightning creates a LightningBolt from the
 * level, places it at the given block and adds it to the level.
 */
package net.taldator.adensadditions.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.item.ModItems;

import org.jetbrains.annotations.NotNull;

public class EnergyProjectileEntity extends ThrowableItemProjectile {
    public EnergyProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public EnergyProjectileEntity(Level pLevel) {
        super(ModEntities.ENERGY_PROJECTILE.get(), pLevel);
    }

    public EnergyProjectileEntity(Level pLevel, LivingEntity livingEntity) {
        super(ModEntities.ENERGY_PROJECTILE.get(), livingEntity, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.LIGHTNING_BOTTLE.get();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        if (!this.m_9236_().m_5776_()) {
            // The bolt goes to the hit block's position from m_82425_, while the sound plays at
            // the projectile's own position.
            summonLightning(pResult.m_82425_());
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12436_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
        this.m_146870_();
        super.m_8060_(pResult);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        if (target instanceof LivingEntity livingTarget) {
            float damage = 3.0f;
            DamageSource source = this.m_269291_().m_269390_(this, owner instanceof LivingEntity ? owner : null);
            livingTarget.m_6469_(source, damage);
        }
        if (!m_9236_().m_5776_()) {
            // The bolt targets the hit entity's block position, so any entity struck gets
            // lightning, living or not.
            summonLightning(target.m_20183_());
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12436_, this.m_5720_(), 1.0F, 1.0F);
        }
        this.m_146870_();
    }

    private void summonLightning(BlockPos pos) {
        LightningBolt lightning = EntityType.f_20465_.m_20615_(m_9236_());
        // When m_20615_ returns null, no bolt is placed or added, and the hit still completes.
        if (lightning != null) {
            // m_82539_ turns the block position into a Vec3 for m_20219_. The bolt is tied to the
            // owner only when the owner is a ServerPlayer, otherwise to null.
            lightning.m_20219_(Vec3.m_82539_(pos));
            lightning.m_20879_(m_19749_() instanceof ServerPlayer ? (ServerPlayer) m_19749_() : null);
            m_9236_().m_7967_(lightning);
        }
    }
}
