/*
 * Shakes the client's render pose while a Sightseer stare is long enough: at the AFTER_SKY stage
 * it reads the stare state kept by SightseerClientEvents and translates the event's PoseStack by a
 * fresh random offset on each axis.
 */
package net.taldator.adensadditions.entity.sightseer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class SightseerCameraEffects {

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) return;
        // isDistortionActive guarantees stareTicks > 40, so the intensity below is always
        // positive.
        if (!SightseerClientEvents.isDistortionActive()) return;

        // Stronger camera movement as stareTicks increase
        float intensity = 0.01f * (SightseerClientEvents.getStareTicks() - SightseerClientEvents.STARE_THRESHOLD);
        // At stareTicks 41 intensity is 0.01, at 140 it is 1.0; each offset lies in [-intensity/2,
        // intensity/2) since Math.random() - 0.5 spans [-0.5, 0.5).
        PoseStack poseStack = event.getPoseStack();

        // Simple random camera wiggle for “unsettling” effect
        double xShake = (Math.random() - 0.5) * intensity;
        double yShake = (Math.random() - 0.5) * intensity;
        double zShake = (Math.random() - 0.5) * intensity;

        poseStack.m_85837_(xShake, yShake, zShake);
    }
}
