// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack; it falls, and a touching player picks it up once the pickup delay is over. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack getItem() { return item; }

    public void m_32060_() { pickupDelay = 10; }

    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
        m_5997_(0, -0.04, 0);
        move();
        var m = getDeltaMovement();
        m_20334_(m.f_82479_ * 0.98, m.f_82480_ * 0.98, m.f_82481_ * 0.98);
    }

    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && pickupDelay == 0 && player.m_150109_().m_36054_(item)) m_146870_();
    }
}
