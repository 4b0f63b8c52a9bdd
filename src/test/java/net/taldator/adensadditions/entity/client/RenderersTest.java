/*
 * Checks the mod's entity renderers and the aberration model through the entity render dispatcher
 * and a recording model. render() draws an entity, recording each render type asked for in types
 * and leaving the model root holding only that draw's transforms; pose() snapshots each part's
 * fields so two model states can be compared. The tests check that each entity type has its
 * renderer, that living ones draw once with their texture, that the aberration's death timer
 * changes the drawn transform, and that the model passes its animations on, clamps head look and
 * returns to the baked pose when animations stop.
 */
package net.taldator.adensadditions.entity.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.entity.animations.ModAnimationsDefinitions;
import net.taldator.adensadditions.entity.custom.AberrationEntity;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderersTest {
    final Minecraft mc = Minecraft.m_91087_();
    /**
     * Shared across render() calls; a test must clear it before the draw it reads.
     */
    final List<RenderType> types = new ArrayList<>();

    /** Draws the entity through the dispatcher; returns the root part of its model, holding this drawing only. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    ModelPart render(Entity e, float yaw) {
        EntityRenderer r = mc.m_91290_().m_114382_(e);
        // Assumes a living entity with a hierarchical model; the projectile renderers would fail
        // this cast.
        ModelPart root = ((HierarchicalModel<?>) ((LivingEntityRenderer<?, ?>) r).m_7200_()).m_142109_();
        root.renders.clear();
        // The buffer source stub records each requested render type and returns null in place of a
        // buffer.
        r.m_7392_(e, yaw, 0, new PoseStack(), t -> { types.add(t); return null; }, 0);
        return root;
    }

    static List<List<Float>> pose(ModelPart root) {
        // Six fields per part, in the root's traversal order, so equal lists mean every part is in
        // the same state.
        return root.m_171331_().map(p -> List.of(p.f_104200_, p.f_104201_, p.f_104202_, p.f_104203_, p.f_104204_, p.f_104205_)).toList();
    }

    @Test
    void eachEntityTypeDrawsItsBakedModelWithItsTexture() {
        TestHost.client();
        Map<EntityType<?>, EntityRenderer<?>> renderers = mc.m_91290_().renderers;
        assertInstanceOf(AberrationRenderer.class, renderers.get(ModEntities.ABERRATION.get()));
        assertInstanceOf(SightseerRenderer.class, renderers.get(ModEntities.SIGHTSEER.get()));
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(ModEntities.PERIDOT_PROJECTILE.get()));
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(ModEntities.PERITHYST_ARROW.get()));
        for (String name : List.of("aberration", "sightseer")) {
            types.clear();
            ModelPart root = render((name.equals("aberration") ? ModEntities.ABERRATION : ModEntities.SIGHTSEER).get().m_20615_(mc.f_91073_), 0);
            // Each living entity is drawn with exactly one root transform and reads its texture
            // from textures/entity/<name>.png, which must exist on the classpath.
            assertEquals(1, root.renders.size());
            assertEquals("adensadditions:textures/entity/" + name + ".png", types.get(0).texture().toString());
            assertNotNull(getClass().getResource("/assets/adensadditions/textures/entity/" + name + ".png"));
        }
    }

    @Test
    void aberrationStretchesShakesAndTiltsWhileItsDeathTimerRuns() {
        TestHost.client();
        AberrationEntity e = ModEntities.ABERRATION.get().m_20615_(mc.f_91073_);
        // With the timer unset the drawn pose is the reference that the timed pose is built on.
        Matrix4f still = render(e, 180).renders.get(0).pose();
        e.explodeTimer = 20;
        Matrix4f at20 = render(e, 180).renders.get(0).pose();
        // timer 20: progress 0.5, tilt sin(30) * 0.6 degrees, shake speed 80, amplitude 0.025
        Matrix4f expected = new Matrix4f().rotateZ((float) Math.toRadians(Math.sin(30) * 0.6)).scale(-1, -1, 1).scale(1.05F, 1.025F, 1.05F)
                .translate((float) Math.sin(160) * 0.025F, (float) Math.cos(200) * 0.0125F, (float) Math.sin(144) * 0.025F)
                .scale(-1, -1, 1).mul(still);
        assertTrue(expected.equals(at20, 1e-5F), at20 + " vs " + expected);
    }

    @Test
    void aberrationModelLooksWithinLimitsAndHandsItsAnimationsToTheHost() {
        TestHost.client();
        List<List<Object>> handed = new ArrayList<>();
        // The two animation hooks are overridden only to record their arguments before calling
        // super, so the model behaves as usual.
        AberrationModel<AberrationEntity> model = new AberrationModel<>(mc.m_167973_().m_171103_(ModModelLayers.ABERRATION_LAYER)) {
            @Override
            protected void m_267799_(AnimationDefinition a, float swing, float amount, float maxSpeed, float scale) {
                handed.add(List.of(a, swing, amount, maxSpeed, scale));
                super.m_267799_(a, swing, amount, maxSpeed, scale);
            }

            @Override
            protected void m_233385_(AnimationState state, AnimationDefinition a, float age, float speed) {
                handed.add(List.of(state, a, age, speed));
                super.m_233385_(state, a, age, speed);
            }
        };
        List<List<Float>> baked = pose(model.m_142109_());
        AberrationEntity e = ModEntities.ABERRATION.get().m_20615_(mc.f_91073_);
        // Arguments are swing 3, swing amount 0.2, age 10, head yaw 60 and head pitch 60, both
        // beyond the head's limits.
        model.m_6973_(e, 3, 0.2F, 10, 60, 60);
        // One call per update in this order: the walk animation with swing 3, amount 0.2, 2 and
        // 2.5, then idle, attack and worship, each tied to its state on the entity at age 10 and
        // speed 1.
        assertEquals(List.of(List.of(ModAnimationsDefinitions.walk, 3F, 0.2F, 2F, 2.5F),
                List.of(e.idleAnimationState, ModAnimationsDefinitions.idle, 10F, 1F),
                List.of(e.attackAnimationState, ModAnimationsDefinitions.attack, 10F, 1F),
                List.of(e.worshipAnimationState, ModAnimationsDefinitions.worship, 10F, 1F)), handed);
        ModelPart head = model.m_233393_("head").orElseThrow();
        assertEquals((float) Math.toRadians(30), head.f_104204_, 1e-6);
        // Yaw of 60 is held to 30 degrees and pitch of 60 to 45.
        assertEquals((float) Math.toRadians(45), head.f_104203_, 1e-6);
        model.m_6973_(e, 0, 0, 10, -60, -60);
        assertEquals((float) Math.toRadians(-30), head.f_104204_, 1e-6);
        // In the other direction yaw stops at -30 degrees and pitch at -25, so the pitch range is
        // not symmetric.
        assertEquals((float) Math.toRadians(-25), head.f_104203_, 1e-6);

        e.attackAnimationState.m_216977_(0);
        model.m_6973_(e, 0, 0, 5, 0, 0);
        // A started attack animation moves parts away from the baked pose.
        assertNotEquals(baked, pose(model.m_142109_()));
        e.attackAnimationState.m_216973_();
        model.m_6973_(e, 0, 0, 6, 0, 0);
        // Once the state is stopped, the next update restores the baked pose exactly, so each
        // update resets parts before animating.
        assertEquals(baked, pose(model.m_142109_()));
    }
}
