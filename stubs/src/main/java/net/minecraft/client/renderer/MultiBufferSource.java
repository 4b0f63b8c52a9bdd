// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out the buffer to draw into for a render type. */
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);
}
