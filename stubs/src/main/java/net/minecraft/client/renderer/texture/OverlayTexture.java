// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No hurt or white flash overlay. */
    public static final int f_118083_ = 0;
}
