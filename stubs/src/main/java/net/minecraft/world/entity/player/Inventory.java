// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** A player's slots: 36 main (the first 9 the hotbar), 4 armor (feet to head), 1 offhand. */
public class Inventory {
    public final List<ItemStack> f_35974_ = slots(36);
    public final List<ItemStack> f_35975_ = slots(4);
    public final List<ItemStack> offhand = slots(1);
    /** The selected hotbar slot. */
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    private static List<ItemStack> slots(int size) { return Arrays.asList(Collections.nCopies(size, ItemStack.f_41583_).toArray(new ItemStack[0])); }

    /** Puts the stack into the first empty main slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack);
                return true;
            }
        }
        return false;
    }

    /** Each stack's item gets its inventory tick (m_6883_); selected only for the selected hotbar slot. */
    public void tick() {
        for (List<ItemStack> list : List.of(f_35974_, f_35975_, offhand)) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, player.m_9236_(), player, i, list == f_35974_ && i == selected);
            }
        }
    }
}
