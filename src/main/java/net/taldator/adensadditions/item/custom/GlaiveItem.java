/*
 * A sword item that adds two behaviours on top of SwordItem. Each call of m_6883_ for a Player
 * with isSelected set gives that player a new effect instance. m_7579_ plays a custom swing sound
 * at the target and then defers to the parent. The constructor arguments pass straight through to
 * SwordItem, so tier, damage and speed come from whoever creates the item.
 */
package net.taldator.adensadditions.item.custom;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;

public class GlaiveItem extends SwordItem {

    public GlaiveItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    // Método que permite a la espada otorgar un efecto de velocidad cuando está en la mano
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean isSelected) {
        if (entity instanceof Player player && isSelected) {
            // Otorga velocidad mientras la espada está seleccionada
            MobEffectInstance speedEffect = new MobEffectInstance(MobEffects.f_19591_, 100, 1);
            player.m_7292_(speedEffect);
        }
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, LivingEntity target, @NotNull LivingEntity attacker) {
        // The sound is issued only when m_5776_ is false, and the parent's result is returned
        // either way.
        if (!target.m_9236_().m_5776_()) {
            target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    ModSounds.LIL_SCYTHE_SWING.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        }
        return super.m_7579_(stack, target, attacker);
    }
}
