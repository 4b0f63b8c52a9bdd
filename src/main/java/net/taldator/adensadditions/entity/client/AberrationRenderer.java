/*
 * Draws AberrationEntity with an AberrationModel baked from ABERRATION_LAYER, a shadow radius of
 * 0.5 and one fixed texture. While explodeTimer is positive, the scale hook stretches and shakes
 * the pose, adding jitter late in the count, and the rotation hook adds a sway. Both measure
 * progress as explodeTimer plus the partial tick, over 40 ticks. When explodeTimer is zero, both
 * hooks fall straight through to the base behaviour.
 */
package net.taldator.adensadditions.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.taldator.adensadditions.entity.custom.AberrationEntity;

import org.jetbrains.annotations.NotNull;

public class AberrationRenderer extends MobRenderer<AberrationEntity, AberrationModel<AberrationEntity>> {
    public AberrationRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new AberrationModel<>(pContext.m_174023_(ModModelLayers.ABERRATION_LAYER)), 0.5f);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull AberrationEntity aberrationEntity) {
        return new ResourceLocation("adensadditions", "textures/entity/aberration.png");
    }

    @Override
    public void m_7392_(@NotNull AberrationEntity pEntity, float pEntityYaw, float pPartialTicks,
                        @NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    protected void m_7546_(AberrationEntity entity, @NotNull PoseStack poseStack, float partialTickTime) {
        // Intensification du stretching et d'autres effets à la fin
        if (entity.explodeTimer > 0) {
            // progress is not clamped, so a timer past 40 keeps growing every effect. For example,
            // a timer of 20 with partial tick 0.5 gives pt 20.5 and progress 0.5125, so stretchX
            // and stretchZ come to about 1.053 and stretchY to about 1.026.
            float pt = entity.explodeTimer + partialTickTime;
            float progress = pt / 40.0F;         // 0-1 over 40 ticks

            // Effet de stretch en plus à la fin
            // L'intensité monte de façon quadratique pour devenir intense dans la troisième phase
            float stretchX = 1.0F + (progress * progress) * 0.2F;
            float stretchY = 1.0F + (progress * progress) * 0.1F;
            float stretchZ = 1.0F + (progress * progress) * 0.2F;

            // Applique le stretch
            poseStack.m_85841_(stretchX, stretchY, stretchZ);

            // Ajout de tremblements à la fin
            // La vitesse et l'intensité des mouvements augmentent
            float speed = pt * (2.0F + progress * 4.0F);
            float intensity = progress * 0.05F;

            // The scale was pushed first, so these offsets are stretched with the model. At
            // progress 0.5125 the intensity is about 0.026, and the Y shake peaks at half that.
            float shakeX = (float) Math.sin(speed * 2.0F) * intensity;
            float shakeY = (float) Math.cos(speed * 2.5F) * (intensity * 0.5F);
            float shakeZ = (float) Math.sin(speed * 1.8F) * intensity;

            poseStack.m_252880_(shakeX, shakeY, shakeZ);

            // Impression de jitter (de tremblement) à la 3ème phase
            if (progress > 0.8F) {
                float microJitter = 0.02F;
                poseStack.m_252880_(
                        (entity.m_217043_().m_188501_() - 0.5F) * microJitter,
                        (entity.m_217043_().m_188501_() - 0.5F) * microJitter,
                        (entity.m_217043_().m_188501_() - 0.5F) * microJitter
                );
            }
        }

        // Appelle la fonction de base
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    protected void m_7523_(@NotNull AberrationEntity entity, @NotNull PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTickTime) {
        // The base rotations run first, so this sway sits on top of them. Its amplitude is
        // progress times 1.2, for example 0.6 at progress 0.5, and it oscillates with the timer at
        // 1.5 per tick.
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTickTime);

        // Effet de légère inclinaison avant l'explosion
        if (entity.explodeTimer > 0) {
            float progress = (entity.explodeTimer + partialTickTime) / 40.0F;
            float shiver = (float) Math.sin((entity.explodeTimer + partialTickTime) * 1.5F) * (progress * 1.2F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(shiver));
        }
    }
}
