// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;

/** The in-game gui: counts its ticks and draws its overlays in order. */
public class Gui {
    private int tickCount;

    public int m_93079_() { return tickCount; }

    public void tick() { tickCount++; }

    /** For each overlay: posts Pre; unless it is cancelled, draws the overlay (recorded) and posts Post. */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        Window window = Minecraft.m_91087_().window;
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(window, graphics, partialTick, overlay.type()))) continue;
            graphics.overlays.add(new GuiGraphics.Overlay(overlay.id(), new Matrix4f(graphics.m_280168_().poses.peek())));
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, graphics, partialTick, overlay.type()));
        }
    }
}
