/*
 * A block that, when m_7892_ reports a server player on the server side, plays a sound where the
 * player stands and moves them to the overworld spawn, keeping their yaw and pitch.
 */
package net.taldator.adensadditions.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.taldator.adensadditions.sound.ModSounds;

public class ReturnHomeBlock extends Block {

    public ReturnHomeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, net.minecraft.world.level.Level level, BlockPos pos, Entity entity) {
        // Client-side calls and non-player entities skip the teleport and only reach the base
        // behaviour at the end.
        if (!level.f_46443_ && entity instanceof net.minecraft.server.level.ServerPlayer player) {
            // null-check the server
            net.minecraft.server.MinecraftServer server = player.m_20194_();
            if (server == null) return;

            net.minecraft.server.level.ServerLevel overworld = server.m_129783_();

            // X and Z get +0.5 in the teleport below so the player lands centred on the spawn
            // block; Y is used as is.
            BlockPos spawn = overworld.m_220360_();

            // feedback
            level.m_5594_(null, player.m_20183_(), ModSounds.DIMENSION_WOW.get(), SoundSource.PLAYERS, 1f, 1f);

            // teleport to the overworld spawn
            player.m_8999_(
                    overworld,
                    spawn.m_123341_() + 0.5,
                    spawn.m_123342_(),
                    spawn.m_123343_() + 0.5,
                    player.m_146908_(),
                    player.m_146909_()
            );
        }
        super.m_7892_(state, level, pos, entity);
    }
}
