/*
 * Draws SightseerEntity with MobRenderer. The constructor builds a SightseerModel from
 * ModModelLayers.SIGHTSEER_LAYER through the provider context's m_174023_. m_5478_ returns one
 * fixed texture for every instance, and m_7392_ only forwards to MobRenderer.
 */
package net.taldator.adensadditions.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.taldator.adensadditions.entity.custom.SightseerEntity;

public class SightseerRenderer extends MobRenderer<SightseerEntity, SightseerModel<SightseerEntity>> {

    public SightseerRenderer(EntityRendererProvider.Context pContext) {
        // The 0.5f given to MobRenderer is the shadow radius drawn under the entity.
        super(pContext, new SightseerModel<>(pContext.m_174023_(ModModelLayers.SIGHTSEER_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(SightseerEntity sightseerEntity) {
        // The entity argument is ignored, so every Sightseer shares this one texture path.
        return new ResourceLocation("adensadditions", "textures/entity/sightseer.png");
    }

    @Override
    public void m_7392_(SightseerEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }
}
