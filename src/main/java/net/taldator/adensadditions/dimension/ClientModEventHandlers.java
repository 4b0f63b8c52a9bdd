/*
 * Registers one sky-effects object under the adensadditions:custom_sky_effects key when the
 * client-only special-effects registration event fires on the mod bus. The subscriber annotation
 * is what wires the handler in, so no code calls it directly.
 */
package net.taldator.adensadditions.dimension;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventHandlers {

    private static final ResourceLocation CANVAS_SKY_EFFECTS =
            new ResourceLocation("adensadditions", "custom_sky_effects");

    @SubscribeEvent
    public static void registerDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
        event.register(CANVAS_SKY_EFFECTS, new CustomSkyEffects());
    }

}
