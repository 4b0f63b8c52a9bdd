/*
 * Plays a weapon-specific swing sound when a player left-clicks empty air or attacks an entity,
 * and drives the scythe's shared particle update from player ticks. Both click handlers go through
 * one helper. The helper picks the sound from the main-hand item and lets
 * ScytheSoundHandler.canPlaySound decide whether it may play now.
 */
package net.taldator.adensadditions.event;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.item.custom.AberrantSwordItem;
import net.taldator.adensadditions.item.scythe.PerithystScytheItem;
import net.taldator.adensadditions.item.scythe.ScytheSoundHandler;
import net.taldator.adensadditions.sound.ModSounds;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
	
	@SubscribeEvent
	public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
		playSwingSound(event.getEntity(), true);
	}
	
	@SubscribeEvent
	public static void onLeftClickEntity(AttackEntityEvent event) {
		playSwingSound(event.getEntity(), false);
	}
	
	/**
	 * Only the scythe and the aberrant sword have sounds. Any other held item leaves soundToPlay
	 * null, so nothing plays and canPlaySound is never asked.
	 */
	private static void playSwingSound(Player player, boolean forceClient) {
		ItemStack stack = player.m_21205_();
		SoundEvent soundToPlay = null;
		
		if (stack.m_41720_() instanceof PerithystScytheItem) {
			soundToPlay = ModSounds.PERITHYST_SCYTHE_HIT.get();
		} else if (stack.m_41720_() instanceof AberrantSwordItem) {
			soundToPlay = ModSounds.ABERRANT_SWORD_HIT.get();
		}
		
		// Empty swings (forceClient=true) always play; attacks only play on the client side
		if (soundToPlay != null && ScytheSoundHandler.canPlaySound(player)) {
			if (player.m_9236_().m_5776_() || forceClient) {
				player.m_9236_().m_7785_(
					player.m_20185_(),
					player.m_20186_(),
					player.m_20189_(),
					soundToPlay,
					SoundSource.PLAYERS,
					2.0F, // Volume
					1.0F, // Pitch
					false
				);
			}
		}
	}
	
	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		if (event.getEntity() instanceof Player) {
			// This fires for every player entity's tick, so with three players in a level the
			// global particle update runs three times per tick.
			PerithystScytheItem.globalParticleTick(event.getEntity().m_9236_());
		}
	}
}
