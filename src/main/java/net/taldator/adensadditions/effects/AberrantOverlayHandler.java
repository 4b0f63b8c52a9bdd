/*
 * Client-only overlay listeners act while the local player has ABERRANT and the game mode passes
 * m_46409_. They replace the vanilla health row with hearts drawn from primordial_hearts.png and
 * offset the armor row by (0, -10, 0). That offset is bracketed: the Pre handler calls m_85836_
 * and adds the offset before the armor overlay draws, and the Post handler calls m_85849_ under
 * the same conditions, so the two checks must stay identical.
 */
package net.taldator.adensadditions.effects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Random;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class AberrantOverlayHandler {

    private static final ResourceLocation HEART_TEX = new ResourceLocation("adensadditions", "textures/gui/primordial_hearts.png");
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onRenderOverlayPre(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || mc.f_91072_ == null) return;

        boolean isSurvival = mc.f_91072_.m_105295_().m_46409_();
        boolean hasEffect = mc.f_91074_.m_21023_(ModEffects.ABERRANT.get());

        if (isSurvival && hasEffect) {

            if (event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id())) {
                renderCustomHearts(
                        event.getGuiGraphics(),
                        mc.f_91074_,
                        event.getWindow().m_85445_(),
                        event.getWindow().m_85446_(),
                        mc.f_91065_.m_93079_()
                );
                // Cancelling stops the vanilla health row from drawing, which leaves only the
                // custom hearts.
                event.setCanceled(true);
            }

            if (event.getOverlay().id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id())) {
                event.getGuiGraphics().m_280168_().m_85836_();
                event.getGuiGraphics().m_280168_().m_252880_(0, -10, 0);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlayPost(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || mc.f_91072_ == null) return;

        if (event.getOverlay().id().equals(VanillaGuiOverlay.ARMOR_LEVEL.id())) {
            if (mc.f_91072_.m_105295_().m_46409_() && mc.f_91074_.m_21023_(ModEffects.ABERRANT.get())) {
                event.getGuiGraphics().m_280168_().m_85849_();
            }
        }
    }

    /**
     * Draws 10 heart slots, 8 units apart, starting at width / 2 - 91 and 39 units above the
     * bottom. Each slot is a 9 by 9 tile from an 18 by 36 texture: u 0 is the container and u 9
     * the filled heart. v is 18 while f_20916_ is positive, plus 9 for a half heart. With health
     * 7, slots 0 to 2 are full, slot 3 is half and slots 4 to 9 stay empty.
     */
    private static void renderCustomHearts(GuiGraphics gui, Player player, int width, int height, int ticks) {
        int health = Mth.m_14167_(player.m_21223_());

        boolean isHighlight = player.f_20916_ > 0;
        int xStart = width / 2 - 91;
        int yStart = height - 39;

        float maxHealth = player.m_21233_();
        int regenIndex = -1;
        if (player.m_21023_(MobEffects.f_19605_)) {
            // Results of 10 or more match no heart slot, so for part of each cycle no heart is
            // raised.
            regenIndex = ticks % Mth.m_14167_(maxHealth + 5.0F);
        }

        for (int i = 0; i < 10; i++) {
            int x = xStart + i * 8;
            int y = yStart;

            // At 4 or less, each heart shifts down 0 or 1 unit at random on every frame.
            if (health <= 4) {
                y += RANDOM.nextInt(2);
            }

            if (i == regenIndex) {
                y -= 2;
            }

            int vOffset = isHighlight ? 18 : 0;

            gui.m_280163_(HEART_TEX, x, y, 0, vOffset, 9, 9, 18, 36);

            if (i * 2 + 1 < health) {
                gui.m_280163_(HEART_TEX, x, y, 9, vOffset, 9, 9, 18, 36);
            } else if (i * 2 + 1 == health) {
                gui.m_280163_(HEART_TEX, x, y, 9, vOffset + 9, 9, 9, 18, 36);
            }
        }
    }
}
