/*
 * Draws a spinning swirl around a player as an extra render layer, but only while
 * player.m_21209_() is true and the main-hand item is a PerithystScytheItem. The constructor takes
 * the part named "box" from the model under ModModelLayers.CUSTOM_RIPTIDE_LAYER. createLayer
 * builds a mesh holding a part with exactly that name, so the two must agree. Each frame the
 * render method draws that one box three times with the custom swirl texture, and each pass has
 * its own angle, scale and offset.
 */
package net.taldator.adensadditions.item.scythe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.taldator.adensadditions.entity.client.ModModelLayers;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class ScytheSpinEntityLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation CUSTOM_RIPTIDE_TEXTURE =
            new ResourceLocation("adensadditions", "textures/entity/custom_riptide_swirl.png");
    private final ModelPart box;

    public ScytheSpinEntityLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent, EntityModelSet modelSet) {
        super(parent);
        // Needs the baked layer to contain a child named "box", which is the name createLayer
        // gives its only part; renaming it in one place needs the same change in the other.
        this.box = modelSet.m_171103_(ModModelLayers.CUSTOM_RIPTIDE_LAYER).m_171324_("box");
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight,
                       AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!player.m_21209_()) return;

        ItemStack mainHandItem = player.m_21205_();
        boolean holdingCustomRiptideItem = mainHandItem.m_41720_() instanceof PerithystScytheItem;

        if (!holdingCustomRiptideItem) return;

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110458_(CUSTOM_RIPTIDE_TEXTURE));

        // Pass i gets scale 0.75 * i and vertical offset -0.2 + 0.6 * i, so the three passes use
        // scales 0, 0.75 and 1.5 and offsets -0.2, 0.4 and 1.0.
        for (int i = 0; i < 3; i++) {
            poseStack.m_85836_();

            // The spin rate grows by 5 with each pass. At ageInTicks 2 the angles are -90, -100
            // and -110, so the later passes turn faster, and all three share the same sign.
            float angle = ageInTicks * -(45.0F + (i * 5));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));

            float scale = 0.75F * i;
            poseStack.m_85841_(scale, scale, scale);

            poseStack.m_252880_(0.0F, -0.2F + (0.6F * i), 0.0F);

            box.m_104301_(poseStack, consumer, packedLight, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("box", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-8.0F, -16.0F, -8.0F, 16.0F, 32.0F, 16.0F), PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
