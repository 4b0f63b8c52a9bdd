/*
 * Drives client ticks and render-stage events to check the stare counter and camera shake kept by
 * SightseerClientEvents while the client's hit result points at a sightseer. stare sets that hit
 * result and ticks the client. shake posts AFTER_SKY events and reads the translation each one
 * leaves on a fresh PoseStack. The count lives in SightseerClientEvents between calls, so
 * sightseer first stares at nothing for one tick to start each test from zero.
 */
package net.taldator.adensadditions.entity.sightseer;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.entity.ModEntities;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SightseerStareTest {
    final Minecraft mc = Minecraft.m_91087_();

    Entity spawn(EntityType<?> type) {
        Entity e = type.m_20615_(mc.f_91073_);
        mc.f_91073_.m_7967_(e);
        return e;
    }

    /** The largest shake on any axis over n frames at the after-sky stage. */
    static float shake(int frames) {
        // Each frame gets a new PoseStack, so only that frame's translation is measured. The
        // largest absolute component is the frame's shake, and the maximum over all frames is
        // returned.
        float max = 0;
        for (int i = 0; i < frames; i++) {
            PoseStack pose = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, pose));
            Vector3f v = pose.poses.peek().getTranslation(new Vector3f()).absolute();
            max = Math.max(max, v.get(v.maxComponent()));
        }
        return max;
    }

    void stare(Entity e, int ticks) {
        // A null entity clears the hit result, which the tests use to break a stare.
        mc.f_91077_ = e == null ? null : new EntityHitResult(e);
        for (int i = 0; i < ticks; i++) mc.tick();
    }

    Entity sightseer() {
        TestHost.client();
        // One tick with no target zeroes a count left over from an earlier test, since
        // getStareTicks is read statically.
        stare(null, 1);
        return spawn(ModEntities.SIGHTSEER.get());
    }

    @Test
    void staringPast40TicksShakesTheCamera() {
        Entity sightseer = sightseer();
        stare(sightseer, 40);
        // Forty ticks of staring give no shake at all; the forty-first tick starts it, and its
        // amount is at most 0.005.
        assertEquals(0, shake(50));
        stare(sightseer, 1);
        float s = shake(200);
        assertTrue(s > 0 && s <= 0.005F, "" + s);
    }

    @Test
    void stareCountsOnlyUnbrokenTicksAndShakeGrows() {
        Entity sightseer = sightseer();
        stare(sightseer, 140);
        // After 140 unbroken ticks the count is exactly 140, and the shake has grown to between
        // 0.4 and 0.5.
        assertEquals(140, SightseerClientEvents.getStareTicks());
        float s = shake(200);
        assertTrue(s > 0.4F && s <= 0.5F, "" + s);
        PoseStack other = new PoseStack();
        // A stage other than AFTER_SKY must leave the pose's translation at zero length.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(new RenderLevelStageEvent.Stage(), other));
        assertEquals(0, other.poses.peek().getTranslation(new Vector3f()).length());

        // Staring at an aberration resets the count, and so does looking at nothing after 30 more
        // ticks, which also stops the shake.
        stare(spawn(ModEntities.ABERRATION.get()), 1);
        assertEquals(0, SightseerClientEvents.getStareTicks());
        stare(sightseer, 30);
        stare(null, 1);
        assertEquals(0, SightseerClientEvents.getStareTicks());
        assertEquals(0, shake(20));
    }
}
