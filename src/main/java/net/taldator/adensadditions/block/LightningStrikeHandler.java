package net.taldator.adensadditions.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge bus, so this static handler runs for every entity that joins any level,
 * not only lightning.
 */
@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LightningStrikeHandler {

    /**
     * Each matching block in range rolls on its own. With four conductors in range, about one
     * transforms per strike on average (4 × 0.25 = 1).
     */
    private static final float TRANSFORM_CHANCE = 0.25f;

    @SubscribeEvent
    public static void onLightningSpawn(EntityJoinLevelEvent event) {
        // Every other entity returns here at once, which keeps this per-entity event cheap.
        if (!(event.getEntity() instanceof LightningBolt)) return;
        // The bolt joins the client's level too; only the server rolls and sets blocks.
        if (event.getLevel().f_46443_) return;

        LightningBolt lightning = (LightningBolt) event.getEntity();
        Level level = event.getLevel();

        // Get impact position
        BlockPos pos = lightning.m_20183_();

        // Check blocks in a 3x4x3 area around impact (two below to one above)
        for (BlockPos checkPos : BlockPos.m_121940_(
                pos.m_7918_(-1, -2, -1),
                pos.m_7918_(1, 1, 1))) {

            BlockState state = level.m_8055_(checkPos);
            if (state.m_60713_(ModBlocks.COMPOSITE_CONDUCTOR.get())) {
                // Random chance to transform
                if (level.f_46441_.m_188501_() < TRANSFORM_CHANCE) {
                    // Flag 3 is the same update flag used in ConductorBlock.
                    level.m_7731_(checkPos,
                            ModBlocks.ENERGIZED_COPPER_CONDUCTOR.get().m_49966_(),
                            3);
                }
            }
        }
    }
}
