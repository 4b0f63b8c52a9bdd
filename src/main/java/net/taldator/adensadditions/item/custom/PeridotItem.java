/*
 * Handles using this item on a living entity. A living Slime or MagmaCube gets a sound, one new
 * PERIDOT_PASTE stack handed to its m_19983_, and one item taken from the held stack. Any other
 * target returns PASS and nothing changes. The two branches differ only in the pattern type.
 */
package net.taldator.adensadditions.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.taldator.adensadditions.item.ModItems;

public class PeridotItem extends Item {
    public PeridotItem(Item.Properties pProperties) {
        super(pProperties);
    }

    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pTarget, InteractionHand pHand) {
        if (pTarget instanceof Slime slime && slime.m_6084_()) {
            slime.m_9236_().m_6269_(pPlayer, slime, SoundEvents.f_12470_, SoundSource.PLAYERS, 1.0F, 1.5F);
            // The paste stack is only created where f_46443_ is false, so one side makes it, while
            // the sound and the shrink run on both sides.
            if (!pPlayer.m_9236_().f_46443_) {
                pTarget.m_19983_(new ItemStack(ModItems.PERIDOT_PASTE.get()));
            }

            pStack.m_41774_(1);
            // m_19078_ receives the f_46443_ flag, so the exact result depends on which side is
            // running.
            return InteractionResult.m_19078_(pPlayer.m_9236_().f_46443_);
        } else if (pTarget instanceof MagmaCube magmaCube && magmaCube.m_6084_()) {
            magmaCube.m_9236_().m_6269_(pPlayer, magmaCube, SoundEvents.f_12470_, SoundSource.PLAYERS, 1.0F, 1.5F);
            if (!pPlayer.m_9236_().f_46443_) {
                pTarget.m_19983_(new ItemStack(ModItems.PERIDOT_PASTE.get()));
            }

            pStack.m_41774_(1);
            return InteractionResult.m_19078_(pPlayer.m_9236_().f_46443_);
        } else {
            // The PASS result also covers a Slime or MagmaCube that fails m_6084_.
            return InteractionResult.PASS;
        }
    }
}
