/*
 * Makes the item throwable. On the server a peridot projectile is spawned from the player, and the
 * stack shrinks by one unless the checked player ability flag is set.
 */
package net.taldator.adensadditions.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.taldator.adensadditions.entity.custom.PeridotProjectileEntity;

public class PeridotClumpItem extends Item {
    public PeridotClumpItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // The projectile is spawned on the server only; it starts at the player and flies where
        // the player looks.
        if (!pLevel.f_46443_) {
            PeridotProjectileEntity projectile = new PeridotProjectileEntity(pLevel, pPlayer);
            Vec3 look = pPlayer.m_20154_();
            // The look vector sets the direction, 1.5 is the launch speed and 1.0 is the spread
            // added at random.
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5F, 1.0F);
            pLevel.m_7967_(projectile);
        }

        // The stack shrinks on both sides, so the client shows the new count at once.
        if (!pPlayer.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }
        // The result depends on whether this is the client side, so the client and the server each
        // report the use in their own way.
        return InteractionResultHolder.m_19092_(itemstack, pLevel.f_46443_);
    }
}
