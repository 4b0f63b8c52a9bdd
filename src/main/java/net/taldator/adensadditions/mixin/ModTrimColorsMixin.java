/*
 * Right after ItemColors is constructed, adds a tint function to every ArmorItem in the Forge item
 * registry. The function colours tint layer 1 by the stack's trim material: three adensadditions
 * materials map to fixed RGB values, and everything else returns -1.
 */
package net.taldator.adensadditions.mixin;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemColors.class)
public class ModTrimColorsMixin {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(CallbackInfo callbackInfo) {
        // The double cast through Object is needed because the mixin class and ItemColors are
        // unrelated types at compile time.
        ItemColors itemColors = (ItemColors) (Object) this;

        for (Item item : ForgeRegistries.ITEMS) {
            if (item instanceof ArmorItem) {
                itemColors.m_92689_((stack, tintIndex) -> {
                    // Only tint index 1 on a tagged stack is checked. For example, a Trim compound
                    // with material adensadditions:perithyst gets 0xDD96D3, while index 0, an
                    // untagged stack or any other material falls through to -1.
                    if (tintIndex == 1 && stack.m_41782_()) {
                        CompoundTag tag = stack.m_41783_();
                        if (tag != null && tag.m_128441_("Trim")) {
                            CompoundTag trimTag = tag.m_128469_("Trim");
                            String material = trimTag.m_128461_("material");

                            if (material.equals("adensadditions:peridot")) {
                                return 0xA5C70E;
                            } else if (material.equals("adensadditions:composite")) {
                                return 0x2B4A00;
                            } else if (material.equals("adensadditions:perithyst")) {
                                return 0xDD96D3;
                            }
                        }
                    }
                    return -1;
                }, item);
            }
        }
    }
}
