/*
 * Draws the player's off-hand item on their back when that item implements IBackRenderable. After
 * the body part's transform, the item is offset and rotated by optional per-stack tag floats
 * BackPosX to BackRotZ, with fixed defaults. Movement lift, sway, a sneaking tilt and extra depth
 * for a chestplate or sprinting are layered on top. The item is then rendered in the HEAD display
 * context.
 */
package net.taldator.adensadditions.item.scythe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.taldator.adensadditions.item.custom.IBackRenderable;

import org.jetbrains.annotations.NotNull;

public class ScytheBackLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    public ScytheBackLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> pRenderer) {
        super(pRenderer);
    }

    @Override
    public void m_6494_(@NotNull PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight, AbstractClientPlayer pPlayer, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        ItemStack offhand = pPlayer.m_21206_();

        // The return comes before the push, so the pose stack stays balanced; the push pairs with
        // the pop at the end.
        if (!(offhand.m_41720_() instanceof IBackRenderable)) return;

        pMatrixStack.m_85836_();

        this.m_117386_().f_102810_.m_104299_(pMatrixStack);

        // Read only: a stack without a tag gets none attached by rendering.
        CompoundTag tag = offhand.m_41782_() ? offhand.m_41783_() : new CompoundTag();

        boolean isSprinting = pPlayer.m_20142_();
        boolean isSneaking = pPlayer.m_6047_();
        boolean hasChestplate = !pPlayer.m_6844_(EquipmentSlot.CHEST).m_41619_();

        float liftFactor = isSprinting ? 30.0F : 15.0F;
        // Lift in degrees scales with swing amount: 0.5 while sprinting gives 15, while walking
        // 7.5.
        float moveLift = pLimbSwingAmount * liftFactor;

        // Sways back and forth as pLimbSwing advances, by at most 3 degrees times the swing
        // amount.
        float sideSway = Mth.m_14089_(pLimbSwing * 0.6662F) * 3.0F * pLimbSwingAmount;

        float sprintZOffset = isSprinting ? 0.10F : 0.0F;
        float armorOffset = hasChestplate ? 0.09F : 0.0F;

        float posX = tag.m_128441_("BackPosX") ? tag.m_128457_("BackPosX") : 0.0F;
        float posY = tag.m_128441_("BackPosY") ? tag.m_128457_("BackPosY") : 0.4F;
        // Default depth is 0.15; a chestplate adds 0.09 and sprinting 0.10, giving 0.34 with both.
        float posZ = (tag.m_128441_("BackPosZ") ? tag.m_128457_("BackPosZ") : 0.15F) + armorOffset + sprintZOffset;
        pMatrixStack.m_252880_(posX, posY, posZ);

        float rotX = tag.m_128441_("BackRotX") ? tag.m_128457_("BackRotX") : 180.0F;
        float rotY = tag.m_128441_("BackRotY") ? tag.m_128457_("BackRotY") : 0.0F;
        float rotZ = tag.m_128441_("BackRotZ") ? tag.m_128457_("BackRotZ") : 180.0F;

        // Rotations go Y, then X, then Z; since rotations don't commute, reordering them moves the
        // item.
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(rotY));

        float totalX = rotX + moveLift + (isSneaking ? 12.0F : 0.0F);
        pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(totalX));

        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(rotZ + sideSway));

        Minecraft.m_91087_().m_91291_().m_269491_(
                pPlayer,
                offhand,
                ItemDisplayContext.HEAD,
                false,
                pMatrixStack,
                pBuffer,
                pPlayer.m_9236_(),
                pPackedLight,
                OverlayTexture.f_118083_,
                pPlayer.m_19879_()
        );

        pMatrixStack.m_85849_();
    }
}
