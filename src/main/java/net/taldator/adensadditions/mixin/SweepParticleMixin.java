/*
 * Intercepts Player.sweepAttack at its start. When the main-hand item is a PerithystScytheItem, it
 * sends ModParticles.PERITHYST_SWEEP from the server level and cancels the original method.
 */
package net.taldator.adensadditions.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.taldator.adensadditions.item.scythe.PerithystScytheItem;
import net.taldator.adensadditions.particle.ModParticles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class SweepParticleMixin {
    // Replaces the vanilla sweep particle with the scythe's own while holding the scythe
    @Inject(method = "sweepAttack", at = @At("HEAD"), cancellable = true)
    private void customPerithystSweep(CallbackInfo callbackInfo) {
        Player player = (Player) (Object) this;
        ItemStack mainHandItem = player.m_21205_();
        if (mainHandItem.m_41720_() instanceof PerithystScytheItem) {
            // 0.017453292F is π/180, which turns the degree value from m_146908_() into radians
            // before the Mth calls.
            double offsetX = -Mth.m_14031_(player.m_146908_() * 0.017453292F);
            double offsetZ = Mth.m_14089_(player.m_146908_() * 0.017453292F);
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ModParticles.PERITHYST_SWEEP.get(), player.m_20185_() + offsetX, player.m_20227_(0.5), player.m_20189_() + offsetZ, 0, offsetX, 0.0, offsetZ, 0.0);
            }
            // The cancel sits outside the ServerLevel check. So the original sweepAttack is
            // skipped on any level while the scythe is held, and on a level that is not a
            // ServerLevel nothing is sent.
            callbackInfo.cancel();
        }
    }
}
