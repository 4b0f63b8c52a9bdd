/*
 * After each ItemColors constructor returns, hands m_92689_ one lambda per ArmorItem in the Forge
 * item registry, which yields 0xA5C70E for tint index 1 when the stack's Trim material is
 * "adensadditions:peridot" and -1 otherwise.
 */
package net.taldator.adensadditions.mixin;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemColors.class)
public class PeridotTrimColorsMixin {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not an ItemColors subtype at
        // compile time, though at runtime this is the ItemColors instance.
        ItemColors itemColors = (ItemColors)(Object)this;

        // Only items already in the registry when the constructor returns get the lambda.
        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof ArmorItem) {
                itemColors.m_92689_((ItemStack stack, int tintIndex) -> {
                    if (tintIndex == 1 && stack.m_41782_()) {
                        CompoundTag nbt = stack.m_41783_();
                        if (nbt != null && nbt.m_128441_("Trim")) {
                            CompoundTag trimNBT = nbt.m_128469_("Trim");
                            // Any other material string, including one from another namespace,
                            // falls through to -1.
                            String trimMaterialID = trimNBT.m_128461_("material");
                            if (trimMaterialID.equals("adensadditions:peridot")) {
                                return 0xA5C70E;
                            }
                        }
                    }
                    return -1;
                }, item);
            }
        }
    }
}
