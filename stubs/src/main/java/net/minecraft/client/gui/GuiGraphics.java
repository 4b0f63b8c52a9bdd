// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/** Draws the gui: each blit is recorded in blits with its arguments and the pose it was drawn with. */
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight, Matrix4f pose) { }

    /** One of the host's own gui overlays drawn, by its id, with the pose it was drawn with. */
    public record Overlay(ResourceLocation id, Matrix4f pose) { }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Overlay> overlays = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight, new Matrix4f(pose.poses.peek())));
    }
}
