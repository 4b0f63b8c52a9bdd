package net.taldator.adensadditions.effects;

import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NegatedFallHandler {

    /**
     * Any living entity holding NEGATED_FALL lands without damage, whatever the distance. Runs on
     * both sides.
     */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity().m_21023_(ModEffects.NEGATED_FALL.get())) {
            event.setCanceled(true);
        }
    }
}
