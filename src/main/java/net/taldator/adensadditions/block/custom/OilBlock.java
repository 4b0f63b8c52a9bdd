/*
 * Applies a short effect to any LivingEntity passed to m_7892_, on the server only, then hands the
 * call to the parent. The block has low friction, speed and jump factors.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class OilBlock extends Block {
    public OilBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60913_(1.5f, 6.0f)
                .m_60911_(2.2f)
                .m_60956_(0.25f)
                .m_60967_(0.5f)
        );
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.f_46443_ && entity instanceof LivingEntity livingEntity) {
            // Duration 40 ticks (two seconds at 20 per second), amplifier 1, with both flags
            // false. It is reapplied on each call, so the effect lasts as long as contact does.
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false));
        }
        super.m_7892_(state, level, pos, entity);
    }
}
