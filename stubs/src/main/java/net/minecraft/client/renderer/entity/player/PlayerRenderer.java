// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/** Draws players with the wide ("default") or slim skin model. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final ResourceLocation texture;

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(playerRoot(), slim), 0.5F);
        this.texture = new ResourceLocation("minecraft", "textures/entity/player/" + (slim ? "slim" : "default") + ".png");
    }

    /** A player's part tree: the body, a 8 x 12 x 4 box at the origin. */
    private static ModelPart playerRoot() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64).m_171564_();
    }

    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) { return texture; }
}
