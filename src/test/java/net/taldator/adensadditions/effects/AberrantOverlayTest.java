/*
 * Draws the in-game HUD once per draw() into a recording GuiGraphics and inspects the heart
 * sprites and overlay poses it captured. The first test checks that the aberrant effect swaps the
 * vanilla health row for ten mod hearts filled to the current health and lifts the armor row 10
 * pixels, and that creative mode or removing the effect drops the mod hearts and the lift. The
 * second checks how the hearts change sprite and height with the field set to 5, with regeneration
 * and with low health.
 */
package net.taldator.adensadditions.effects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.taldator.adensadditions.TestHost;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class AberrantOverlayTest {
    static GuiGraphics draw() {
        GuiGraphics g = new GuiGraphics();
        Minecraft.m_91087_().f_91065_.m_280421_(g, 0);
        // One pose left on the stack after drawing shows every push during the draw was matched by
        // a pop.
        assertEquals(1, g.m_280168_().poses.size());
        return g;
    }

    static float armorLift(GuiGraphics g) {
        // Reads the pose recorded for the armor overlay; orElseThrow fails the test if that
        // overlay was not drawn.
        Matrix4f pose = g.overlays.stream().filter(o -> o.id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id())).findFirst().orElseThrow().pose();
        return pose.getTranslation(new Vector3f()).y;
    }

    @Test
    void aberrantSurvivalPlayerGetsTenModHeartsAndALiftedArmorRow() {
        LocalPlayer p = TestHost.client();
        p.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), 200));
        p.setHealth(6.5F);
        GuiGraphics g = draw();
        assertFalse(g.overlays.stream().anyMatch(o -> o.id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id())));
        assertEquals(-10, armorLift(g));
        // On a 427-wide screen this is 213 - 91 = 122, the left edge of the heart row.
        int x0 = 427 / 2 - 91;
        // Sprites with u 0 are the outlines, drawn for all ten hearts whatever the health.
        List<GuiGraphics.Blit> outlines = g.blits.stream().filter(b -> b.u() == 0).toList();
        assertEquals(10, outlines.size());
        for (int i = 0; i < 10; i++) {
            GuiGraphics.Blit b = outlines.get(i);
            // Heart i sits at 122 + 8 * i on row 201 (240 - 39), cut from an 18 by 36 texture.
            assertEquals(List.of(x0 + 8 * i, 240 - 39, 0f, 18, 36), List.of(b.x(), b.y(), b.v(), b.textureWidth(), b.textureHeight()));
            assertNotNull(getClass().getResource("/assets/adensadditions/" + b.texture().m_135815_()));
        }
        // ceil(6.5) = 7: three full hearts and a half fourth
        assertEquals(List.of(x0, x0 + 8, x0 + 16, x0 + 24), g.blits.stream().filter(b -> b.u() == 9).map(GuiGraphics.Blit::x).toList());
        // The fourth filled sprite comes from v 9 while the three full hearts use v 0.
        assertEquals(List.of(0f, 0f, 0f, 9f), g.blits.stream().filter(b -> b.u() == 9).map(GuiGraphics.Blit::v).toList());

        Minecraft.m_91087_().f_91072_.m_105279_(GameType.CREATIVE);
        g = draw();
        assertTrue(g.blits.isEmpty());
        // In creative only two overlays are drawn and neither is lifted, even with the effect
        // still active.
        assertEquals(2, g.overlays.size());
        assertEquals(0, armorLift(g));
        Minecraft.m_91087_().f_91072_.m_105279_(GameType.ADVENTURE);
        p.m_21195_(ModEffects.ABERRANT.get());
        g = draw();
        assertTrue(g.blits.isEmpty());
        assertEquals(0, armorLift(g));
    }

    @Test
    void heartsFollowHurtRegenerationAndLowHealth() {
        LocalPlayer p = TestHost.client();
        p.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), 200));
        p.setHealth(20);
        p.f_20916_ = 5;
        GuiGraphics g = draw();
        // With the field at 5, every heart sprite comes from v 18 and none is raised or shaken.
        assertEquals(Set.of(18f), g.blits.stream().map(GuiGraphics.Blit::v).collect(Collectors.toSet()));
        assertEquals(Set.of(201), g.blits.stream().map(GuiGraphics.Blit::y).collect(Collectors.toSet()));

        p.f_20916_ = 0;
        p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
        for (int t = 0; t < 25; t++) {
            // The heart index that bobs is the GUI tick count modulo 25, e.g. 27 ticks gives heart
            // 2.
            int bob = Minecraft.m_91087_().f_91065_.m_93079_() % 25;
            g = draw();
            // The bobbing heart, index (x - 122) / 8, is drawn 2 pixels higher at 199; for counts
            // 10 to 24 no heart matches, so all stay at 201.
            for (GuiGraphics.Blit b : g.blits) assertEquals((b.x() - 122) / 8 == bob ? 199 : 201, b.y());
            Minecraft.m_91087_().tick();
        }

        p.m_21195_(MobEffects.f_19605_);
        p.setHealth(5);
        // At 5 health no heart moves over 20 draws.
        for (int i = 0; i < 20; i++) assertTrue(draw().blits.stream().allMatch(b -> b.y() == 201));
        p.setHealth(4);
        Set<Integer> ys = new java.util.HashSet<>();
        for (int i = 0; i < 20; i++) draw().blits.forEach(b -> ys.add(b.y()));
        // At 4 health some draws place hearts one pixel lower at 202, and none go above 201.
        assertEquals(Set.of(201, 202), ys);
    }
}
