/*
 * Keeps two configured effects, each with its own amplifier, on any player whose inventory ticks
 * this item. The effects are refreshed only on the server, once every 20 game ticks.
 */
package net.taldator.adensadditions.item.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AmuletItem extends Item {

    private final MobEffect effect1;
    private final MobEffect effect2;
    private final int amplifier1;
    private final int amplifier2;

    public AmuletItem(Properties pProperties, MobEffect effect1, int amplifier1, MobEffect effect2, int amplifier2) {
        super(pProperties);
        this.effect1 = effect1;
        this.effect2 = effect2;
        this.amplifier1 = amplifier1;
        this.amplifier2 = amplifier2;
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (pLevel.f_46443_) return;

        if (pEntity instanceof Player player) {
            // Game time modulo 20 limits the work to one check per 20 ticks instead of every tick.
            if (pLevel.m_46467_() % 20 != 0) return;

            applyEffectIfMissing(player, this.effect1, this.amplifier1);
            applyEffectIfMissing(player, this.effect2, this.amplifier2);
        }
    }

    private void applyEffectIfMissing(Player player, MobEffect effect, int amplifier) {
        MobEffectInstance current = player.m_21124_(effect);

        // Reapplies a 40-tick effect when none is active, the active one is weaker, or fewer than
        // 40 ticks remain. A refreshed effect has about 20 ticks left at the next check, so it is
        // renewed each time and never lapses while carried. An effect at least as strong with 40
        // or more ticks left is left alone.
        if (current == null || (current.m_19564_() < amplifier) || (current.m_19557_() < 40)) {
            // The boolean arguments make the effect ambient, hide its particles and show its icon.
            player.m_7292_(new MobEffectInstance(effect, 40, amplifier, true, false, true));
        }
    }
}
