/*
 * Hooks the end of ItemRenderer.getModel and swaps in the crossbow_shard_loaded inventory model
 * for certain stacks. The stack must match Items.f_42717_, pass CrossbowItem.m_40932_, and have
 * charged projectiles that include a PERITHYST_SHARD. CrossbowItemAccessor supplies the charged
 * list. The returned model changes only when every check passes; otherwise the original result is
 * kept.
 */
package net.taldator.adensadditions.mixin;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.item.ModItems;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemRenderer.class)
public class CrossbowModelMixin {

    private static final ModelResourceLocation SHARD_MODEL = new ModelResourceLocation("adensadditions", "crossbow_shard_loaded", "inventory");

    /**
     * Injecting at RETURN lets the original lookup finish first. cancellable must be true for
     * setReturnValue to replace its result.
     */
    @Inject(method = "getModel", at = @At("RETURN"), cancellable = true)
    private void swapCrossbowModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int i, CallbackInfoReturnable<BakedModel> cir) {
        if (!stack.m_150930_(Items.f_42717_)) return;

        if (CrossbowItem.m_40932_(stack)) {
            List<ItemStack> charged = CrossbowItemAccessor.callGetChargedProjectiles(stack);

            boolean hasPerithyst = charged.stream().anyMatch(it -> it.m_150930_(ModItems.PERITHYST_SHARD.get()));
            if (hasPerithyst) {
                BakedModel custom = Minecraft.m_91087_().m_91304_().m_119422_(SHARD_MODEL);
                // The swap is skipped when the lookup yields the same object as m_119409_(), which
                // leaves the original model in place.
                if (custom != Minecraft.m_91087_().m_91304_().m_119409_()) {
                    cir.setReturnValue(custom);
                }
            }
        }
    }
}
