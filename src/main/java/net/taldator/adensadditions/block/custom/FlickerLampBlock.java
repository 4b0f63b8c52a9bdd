/*
 * A light block that starts lit at brightness 15 and, while lit, may switch itself off on a random
 * tick and back on 20 ticks later, playing a switch sound both times. The unlit state gets no
 * random ticks, so the tick queued when it goes dark is its only way back to lit.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.taldator.adensadditions.sound.ModSounds;

public class FlickerLampBlock extends Block {

    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public FlickerLampBlock() {
        // Light level follows LIT: 15 when true, 0 when false.
        super(Properties.m_284310_()
                .m_60978_(2.0f)
                .m_60953_(state -> state.m_61143_(LIT) ? 15 : 0)
                .m_60977_());
        this.m_49959_(this.m_49966_().m_61124_(LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    // Only lit lamps receive random ticks
    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(LIT);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Flickers off
        if (random.m_188501_() < .75f) {
            level.m_7731_(pos, state.m_61124_(LIT, false), 3);
            // Queues the m_213897_ call that relights the lamp after 20 ticks; without it an unlit
            // lamp would stay dark for good.
            level.m_186460_(pos, this, 20);
            level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ModSounds.LIGHT_SWITCH.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Stays off, flickers back on
        if (!state.m_61143_(LIT)) {
            level.m_7731_(pos, state.m_61124_(LIT, true), 3);
            level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, ModSounds.LIGHT_SWITCH.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

}
