// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import org.jetbrains.annotations.Nullable;

/** A player: inventory (its hands and armor are the inventory's slots), abilities, item cooldowns. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** The messages shown to the player (m_5661_), in order. */
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    @Override
    protected AttributeSupplier defaultAttributes() {
        return m_21183_().m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22283_, 4).m_22265_();
    }

    @Override protected float eyeHeight() { return 1.62F; }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    /** Creative mode goes with creative building. */
    public boolean m_7500_() { return abilities.f_35937_; }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.selected);
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /** Throws the stack ahead from chest height; it can be picked up after 40 ticks. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.setPickUpDelay(40);
        var look = m_20154_();
        item.m_20334_(look.f_82479_ * 0.3, look.f_82480_ * 0.3 + 0.1, look.f_82481_ * 0.3);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * Posts PlayerTickEvent START, ticks as a living entity (inventory ticks and touching come with
     * the movement), counts the cooldowns down, posts PlayerTickEvent END.
     */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        inventory.tick();
        if (!isDeadOrDying()) {
            for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82400_(1.0), e -> !e.m_213877_())) e.m_6123_(this);
        }
    }

    /**
     * A melee attack: posts AttackEntityEvent (cancelled: nothing), hits for the attack damage
     * attribute, then the held item's m_7579_. A sword swung on the ground without sprinting also
     * sweeps: 1 damage to living entities beside the target within 3 blocks, then m_36346_().
     */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack stack = m_21205_();
        boolean sweep = m_20096_() && !m_20142_() && stack.m_41720_() instanceof SwordItem;
        if (!target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_))) return;
        if (sweep) {
            for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82400_(1.0))) {
                if (e != this && e != target && m_20280_(e) < 9.0) e.m_6469_(m_269291_().m_269075_(this), 1.0F);
            }
            m_36346_();
        }
        if (target instanceof LivingEntity living && !stack.m_41619_()) stack.m_41720_().m_7579_(stack, living, this);
    }

    /** The sweep's particle, one block ahead at half height. */
    public void m_36346_() {
        double dx = -Math.sin(Math.toRadians(m_146908_())), dz = Math.cos(Math.toRadians(m_146908_()));
        if (m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.SWEEP_ATTACK, m_20185_() + dx, m_20227_(0.5), m_20189_() + dz, 0, dx, 0.0, dz, 0.0);
        }
    }
}
