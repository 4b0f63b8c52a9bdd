/*
 * Checks that the scythe's RenderHandEvent is cancelled only when the scythe is in the off hand,
 * while the scythe in the main hand and a sword in the off hand still draw.
 */
package net.taldator.adensadditions.event;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.item.ModItems;
import org.junit.jupiter.api.Test;

class ScytheHandTest {
    static boolean drawn(InteractionHand hand, ItemStack stack) {
        // post returns true when a listener cancels the event, so drawn is its negation; the
        // renderer-only arguments are left null and zero.
        return !MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, new PoseStack(), null, 0, 0, 0, 0, 0, stack));
    }

    @Test
    void scytheIsNotDrawnInTheOffHandOnly() {
        TestHost.client();
        ItemStack scythe = new ItemStack(ModItems.PERITHYST_SCYTHE_V2.get());
        assertFalse(drawn(OFF_HAND, scythe));
        assertTrue(drawn(MAIN_HAND, scythe));
        assertTrue(drawn(OFF_HAND, new ItemStack(ModItems.ABERRANT_SWORD.get())));
    }
}
