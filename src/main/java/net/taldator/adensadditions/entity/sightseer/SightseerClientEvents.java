/*
 * Counts, on the client, how many consecutive ticks the crosshair target has been a
 * SightseerEntity, and drops the count to zero on any tick it is not. The count is a static shared
 * by every reader and changes at most once per tick, in the END phase. SightseerCameraEffects
 * reads it through getStareTicks and isDistortionActive.
 */
package net.taldator.adensadditions.entity.sightseer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.entity.custom.SightseerEntity;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class SightseerClientEvents {

    private static int stareTicks = 0; // How long the player has been staring
    static final int STARE_THRESHOLD = 40; // Ticks before distortion starts

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // When f_91074_ is null the whole update is skipped, so the count keeps its last value
        // instead of resetting.
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91074_ == null) return;

        Minecraft mc = Minecraft.m_91087_();

        boolean lookingAtSightseer = false;

        // Check the entity under crosshair
        HitResult hit = mc.f_91077_;
        if (hit != null && hit.m_6662_() == HitResult.Type.ENTITY) {
            // The cast is reached only after m_6662_ reported ENTITY.
            Entity entity = ((EntityHitResult) hit).m_82443_();
            if (entity instanceof SightseerEntity) {
                lookingAtSightseer = true;
            }
        }

        if (lookingAtSightseer) {
            // No upper bound is applied; the count simply rises by one per tick while the stare
            // lasts.
            stareTicks++;
        } else {
            stareTicks = 0;
        }
    }

    public static int getStareTicks() {
        return stareTicks;
    }

    public static boolean isDistortionActive() {
        // Strictly greater: distortion starts on the 41st consecutive tick, the first at which the
        // camera intensity is above zero.
        return stareTicks > STARE_THRESHOLD;
    }
}
