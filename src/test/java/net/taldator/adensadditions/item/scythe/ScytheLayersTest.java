/*
 * Renders a client player through the player renderers and the two scythe layers, then checks what
 * items.rendered and the collected RenderTypes record. It checks which item the back layer draws
 * and with what pose, and when the spin layer draws its three swirls. back builds a
 * ScytheBackLayer on the default renderer and returns the first recorded pose. pose rebuilds the
 * expected matrix from an offset and rotations in degrees.
 */
package net.taldator.adensadditions.item.scythe;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.taldator.adensadditions.TestHost;
import net.taldator.adensadditions.item.ModItems;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ScytheLayersTest {
    final Minecraft mc = Minecraft.m_91087_();
    final ItemRenderer items = mc.m_91291_();
    /**
     * Filled by buffer-source lambdas that return null, so only the requested render types are
     * recorded.
     */
    final List<RenderType> types = new ArrayList<>();
    static final String SWIRL = "textures/entity/custom_riptide_swirl.png";

    ItemStack scythe() { return new ItemStack(ModItems.PERITHYST_SCYTHE_V2.get()); }

    /** The pose the back layer draws the off-hand item with, or null when it draws none. */
    Matrix4f back(LocalPlayer p, float limbSwingAmount) {
        // Cleared first so only this call's draw is read.
        items.rendered.clear();
        new ScytheBackLayer(mc.m_91290_().playerRenderers.get("default")).m_6494_(new PoseStack(), null, 0, p, 0, limbSwingAmount, 0, 0, 0, 0);
        return items.rendered.isEmpty() ? null : items.rendered.get(0).pose();
    }

    static Matrix4f pose(float x, float y, float z, float ry, float rx, float rz) {
        // Order matters: translate first, then rotate on Y, X and Z, each given in degrees.
        return new Matrix4f().translate(x, y, z).rotateY((float) Math.toRadians(ry)).rotateX((float) Math.toRadians(rx)).rotateZ((float) Math.toRadians(rz));
    }

    @Test
    void playerRenderersDrawTheBackItemAndTheSpinSwirls() {
        LocalPlayer p = TestHost.client();
        p.setItemInHand(OFF_HAND, scythe());
        p.setItemInHand(MAIN_HAND, scythe());
        p.m_204079_(20);
        // Every registered player renderer must draw the off-hand scythe once in HEAD context and
        // ask for the swirl texture once.
        for (var r : mc.m_91290_().playerRenderers.values()) {
            items.rendered.clear();
            types.clear();
            r.m_7392_(p, 0, 0, new PoseStack(), t -> { types.add(t); return null; }, 0);
            assertEquals(1, items.rendered.size());
            assertSame(p.m_21206_(), items.rendered.get(0).stack());
            assertEquals(ItemDisplayContext.HEAD, items.rendered.get(0).context());
            assertEquals(1, types.stream().filter(t -> t.texture().m_135815_().equals(SWIRL)).count());
        }
        // The swirl texture must exist as a resource under the mod's assets.
        assertNotNull(getClass().getResource("/assets/adensadditions/" + SWIRL));
    }

    @Test
    void backItemFollowsTagsMovementAndArmor() {
        LocalPlayer p = TestHost.client();
        assertNull(back(p, 0));
        p.setItemInHand(MAIN_HAND, scythe());
        // With no off-hand scythe nothing is drawn on the back, even with a scythe in the main
        // hand.
        assertNull(back(p, 0));
        p.setItemInHand(OFF_HAND, scythe());
        // The base pose is 0.4 up and 0.15 out, turned 180 degrees on X and Z.
        assertTrue(pose(0, 0.4F, 0.15F, 0, 180, 180).equals(back(p, 0), 1e-5F));
        // moving lifts by 15 degrees per unit of swing amount and sways the z turn by 3
        assertTrue(pose(0, 0.4F, 0.15F, 0, 187.5F, 181.5F).equals(back(p, 0.5F), 1e-5F));
        p.setSprinting(true);
        // Sprinting moves it out to 0.25 and doubles the lift, giving 15 degrees at swing 0.5,
        // while the sway stays 1.5.
        assertTrue(pose(0, 0.4F, 0.25F, 0, 195, 181.5F).equals(back(p, 0.5F), 1e-5F));
        p.setSprinting(false);
        p.setShiftKeyDown(true);
        // Sneaking tilts X by a fixed 12 degrees.
        assertTrue(pose(0, 0.4F, 0.15F, 0, 192, 180).equals(back(p, 0), 1e-5F));
        p.setShiftKeyDown(false);
        p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.COMPOSITE_CHESTPLATE.get()));
        // A chest piece moves the item out to 0.24.
        assertTrue(pose(0, 0.4F, 0.24F, 0, 180, 180).equals(back(p, 0), 1e-5F));
        p.m_21206_().m_41784_().m_128405_("BackPosY", 1);
        p.m_21206_().m_41784_().m_128405_("BackRotY", 20);
        // BackPosY replaces the height of 0.4 with 1, and BackRotY turns Y by 20 degrees.
        assertTrue(pose(0, 1, 0.24F, 20, 180, 180).equals(back(p, 0), 1e-5F));
    }

    @Test
    void spinLayerDrawsThreeSwirlsOnlyWhileSpinningWithTheScythe() {
        LocalPlayer p = TestHost.client();
        ModelPart[] box = new ModelPart[1];
        // Captures the box child of each model root the layer asks for, so the renders recorded on
        // it can be checked.
        EntityModelSet set = new EntityModelSet() {
            @Override
            public ModelPart m_171103_(ModelLayerLocation layer) {
                ModelPart root = super.m_171103_(layer);
                box[0] = root.m_171324_("box");
                return root;
            }
        };
        // Copies the client's model roots so the layer gets the real swirl model.
        set.roots.putAll(mc.m_167973_().roots);
        ScytheSpinEntityLayer layer = new ScytheSpinEntityLayer(mc.m_91290_().playerRenderers.get("default"), set);
        // The 2 passed here is the factor in the expected Y rotation below.
        Runnable draw = () -> layer.m_6494_(new PoseStack(), t -> { types.add(t); return null; }, 0, p, 0, 0, 0, 2, 0, 0);
        p.setItemInHand(MAIN_HAND, scythe());
        draw.run();
        p.m_204079_(20);
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ABERRANT_SWORD.get()));
        draw.run();
        // Neither the scythe before m_204079_(20) nor the sword after it draws anything or asks
        // for a render type.
        assertTrue(box[0].renders.isEmpty());
        assertTrue(types.isEmpty());
        p.setItemInHand(MAIN_HAND, scythe());
        draw.run();
        assertEquals(3, box[0].renders.size());
        for (int i = 0; i < 3; i++) {
            float s = 0.75F * i;
            // Swirl i scales by 0.75i, turns Y by -2(45 + 5i) degrees and sits at -0.2 + 0.6i: for
            // i = 1 that is scale 0.75, -100 degrees and height 0.4.
            Matrix4f expected = new Matrix4f().rotateY((float) Math.toRadians(2 * -(45 + 5 * i))).scale(s).translate(0, -0.2F + 0.6F * i, 0);
            assertTrue(expected.equals(box[0].renders.get(i).pose(), 1e-5F), "swirl " + i);
        }
        // All three swirls draw with one render type, the swirl texture, requested once.
        assertEquals(List.of("adensadditions:" + SWIRL), types.stream().map(t -> t.texture().toString()).toList());
    }
}
