/*
 * Defines a thrown projectile shown as the COPPER_COMPOSITE_CLUMP item. Two of the three
 * constructors fix the type to ModEntities.CLUMP_PROJECTILE, and one of those also takes the
 * throwing LivingEntity as owner. On a block hit it plays a sound, then m_146870_ runs before the
 * superclass handling. On an entity hit it deals 3 damage to living targets, plays the same sound
 * and calls m_146870_.
 */
package net.taldator.adensadditions.entity.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.item.ModItems;

import org.jetbrains.annotations.NotNull;

public class ClumpProjectileEntity extends ThrowableItemProjectile {
    public ClumpProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public ClumpProjectileEntity(Level pLevel) {
        super(ModEntities.CLUMP_PROJECTILE.get(), pLevel);
    }

    public ClumpProjectileEntity(Level pLevel, LivingEntity livingEntity) {
        super(ModEntities.CLUMP_PROJECTILE.get(), livingEntity, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.COPPER_COMPOSITE_CLUMP.get();
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // The block-hit sound plays only when the level's m_5776_() is false, while the entity-hit
        // sound below has no such check.
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215712_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
        this.m_146870_();
        super.m_8060_(pResult);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult result) {
        // The superclass handling runs first. Only a LivingEntity target takes damage, and any
        // other entity still gets the sound and removal.
        super.m_5790_(result);
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();
        if (target instanceof LivingEntity livingTarget) {
            float damage = 3.0f;
            // The source names this projectile as the direct cause and the owner as attacker only
            // when the owner is a LivingEntity, otherwise null.
            DamageSource source = this.m_269291_().m_269390_(this, owner instanceof LivingEntity ? owner : null);
            livingTarget.m_6469_(source, damage);
        }
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215712_, this.m_5720_(), 1.0F, 1.0F);
        this.m_146870_();
    }
}
