/*
 * Client-only Forge bus listener that stops the game from drawing the off-hand when that hand
 * holds the scythe item. Hand renders of other items, and all main-hand renders, go through
 * unchanged.
 */
package net.taldator.adensadditions.event;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.item.scythe.PerithystScytheItem;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ModClientForgeEvents {
	@SubscribeEvent
	public static void onRenderHand(RenderHandEvent event) {
		// Cancel off-hand rendering when the off-hand stack is the scythe
		if (event.getHand() == InteractionHand.OFF_HAND && 
			(event.getItemStack().m_41720_() instanceof PerithystScytheItem)) {
			event.setCanceled(true);
		}
	}
}
