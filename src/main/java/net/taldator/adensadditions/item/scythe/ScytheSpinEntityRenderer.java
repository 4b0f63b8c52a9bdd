/*
 * Renders the same three-pass swirl as ScytheSpinEntityLayer, but for any LivingEntity layer, and
 * it is gated on a dash timer instead of the held item. The entity must be a Player. Its
 * persistent data supplies the stored dash start under "perithyst_dash_start", and the time since
 * then, measured against player.m_9236_().m_46467_(), is checked against
 * PerithystScytheItem.DASH_DURATION. The box part comes from ModelLayers.f_171169_ rather than
 * from a custom layer.
 */
package net.taldator.adensadditions.item.scythe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class ScytheSpinEntityRenderer<T extends LivingEntity> extends RenderLayer<T, PlayerModel<T>> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("adensadditions", "textures/entity/custom_riptide_swirl.png");
    private final ModelPart box;

    public ScytheSpinEntityRenderer(RenderLayerParent<T, PlayerModel<T>> renderer, EntityModelSet modelSet) {
        super(renderer);
        ModelPart root = modelSet.m_171103_(ModelLayers.f_171169_);
        this.box = root.m_171324_("box");
    }

    @Override
    public void m_6494_(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight,
                       @NotNull T entity, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // Check if entity is Player
        if (!(entity instanceof Player player)) return;

        // Swirl rendering condition: mid-dash and not on ground
        CompoundTag data = player.getPersistentData();
        long dashStart = data.m_128454_("perithyst_dash_start");
        long currentTime = player.m_9236_().m_46467_();
        // Elapsed time is currentTime - dashStart. For example, a start of 1000 and a current
        // value of 1020 gives 20, which passes if DASH_DURATION is at least 20. A start later than
        // the current value gives a negative difference, which also passes unless DASH_DURATION is
        // negative.
        boolean isDashing = player.m_21209_() && (currentTime - dashStart <= PerithystScytheItem.DASH_DURATION); // 1.25 seconds

        boolean shouldRender = isDashing && !player.m_20096_();
        if (!shouldRender) return;

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));

        // The numbers match the other layer: scales 0, 0.75 and 1.5, offsets -0.2, 0.4 and 1.0,
        // and spin rates of 45, 50 and 55 per tick, negated.
        for (int i = 0; i < 3; i++) {
            poseStack.m_85836_();

            float rotation = ageInTicks * -(45 + i * 5);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

            float scale = 0.75f * i;
            poseStack.m_85841_(scale, scale, scale);

            poseStack.m_252880_(0, -0.2f + (0.6f * i), 0);

            box.m_104301_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }
    }
}
