// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import org.jetbrains.annotations.Nullable;

/** An entity with health, attributes, effects, equipment and hands. */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> equipmentModifiers = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private float lastHurt;
    public int f_20916_; // hurtTime
    public int f_20919_; // deathTime
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private Player lastHurtByPlayer;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining, autoSpinAttackTicks, swingTime;
    public boolean swinging;
    public InteractionHand swingingArm;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = EntityAttributeCreationEvent.ATTRIBUTES.get(type);
        attributes = (supplier != null ? supplier : defaultAttributes()).createInstances();
        health = m_21233_();
    }

    /** The attributes of a type the loader gave none. */
    protected AttributeSupplier defaultAttributes() { return m_21183_().m_22265_(); }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22278_, 0)
                .m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22285_, 0);
    }

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public RandomSource m_217043_() { return f_19796_; }

    // ---- effects

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /**
     * Posts MobEffectEvent.Applicable (a DENY refuses the effect), then MobEffectEvent.Added before the
     * instance is stored; takes it unless the effect runs already at a higher amplifier.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectEvent.Applicable applicable = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(applicable);
        if (applicable.getResult() == Event.Result.DENY) return false;
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, null));
        // A lower amplifier is refused and any other replaces the old instance whole here;
        // Minecraft instead merges the new instance into the old one (duration, a hidden weaker
        // effect) and also applies the effect's attribute modifiers, which this stub never does.
        if (old != null && instance.m_19564_() < old.m_19564_()) return false;
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    /**
     * No MobEffectEvent.Remove is posted here, so nothing can keep the effect; Minecraft with
     * Forge posts that event first and keeps the effect when it is cancelled.
     */
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    private void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.m_19544_()) != instance || instance.tick(this)) continue;
            MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
            activeEffects.remove(instance.m_19544_(), instance);
        }
    }

    // ---- health

    /** Posts LivingHealEvent; a cancelled one heals nothing. */
    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (health > 0) setHealth(health + event.getAmount());
    }

    /**
     * Within 10 ticks of a hit only the part above that hit's amount lands. The damage goes through
     * LivingHurtEvent; reaching 0 health posts LivingDeathEvent.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // This stub posts no LivingAttackEvent and applies no armor, effects, absorption or
        // knockback; Minecraft with Forge posts LivingAttackEvent first, then after
        // LivingHurtEvent lowers the amount by armor, effects and absorption and posts
        // LivingDamageEvent.
        if (m_9236_().f_46443_ || m_213877_() || isDeadOrDying()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            f_20916_ = 10;
            actuallyHurt(source, amount);
        }
        lastHurt = amount;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        if (source.m_7639_() instanceof Player player) m_6598_(player);
        SoundEvent sound = isDeadOrDying() ? m_5592_() : m_7975_(source);
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        if (isDeadOrDying()) die(source);
        return true;
    }

    private void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        setHealth(health - event.getAmount());
    }

    /** Posts LivingDeathEvent once; a cancelled one leaves the entity as it is. */
    public void die(DamageSource source) {
        // Only the dead flag is set here; unlike Minecraft, no loot, experience or kill credit
        // comes of the death.
        if (m_213877_() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
    }

    /** Posts LivingFallEvent; unless cancelled, each block past the third deals one damage. */
    @Override
    public void causeFallDamage(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance, 1.0F);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) m_6469_(new DamageSource("fall", null, null), damage);
    }

    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void m_6703_(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    public void m_6598_(@Nullable Player player) { lastHurtByPlayer = player; }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable protected SoundEvent m_5592_() { return null; }

    // ---- equipment and hands

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }

    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    /** Puts the modifiers of what is worn now on the attributes, in place of the last ones. */
    private void updateEquipmentModifiers() {
        // Every slot's modifiers are swapped on each tick here, with no
        // LivingEquipmentChangeEvent; Minecraft with Forge swaps only slots whose item changed and
        // posts that event for each.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Multimap<Attribute, AttributeModifier> old = equipmentModifiers.get(slot);
            if (old != null) old.forEach((a, m) -> { if (attributes.containsKey(a)) attributes.get(a).m_22130_(m); });
            ItemStack stack = m_6844_(slot);
            Multimap<Attribute, AttributeModifier> now = stack.m_41619_() ? HashMultimap.create() : stack.m_41720_().getAttributeModifiers(slot, stack);
            now.forEach((a, m) -> { if (attributes.containsKey(a)) attributes.get(a).m_22118_(m); });
            equipmentModifiers.put(slot, now);
        }
    }

    /** Lets the held item react first (it may cancel the swing). */
    public void m_6674_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && stack.m_41720_().onEntitySwing(stack, this)) return;
        swinging = true;
        swingTime = 0;
        swingingArm = hand;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || isUsingItem()) return;
        useItem = stack;
        usedItemHand = hand;
        // No LivingEntityUseItemEvent.Start is posted here, so nothing can change the duration or
        // cancel the use, unlike Minecraft with Forge.
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public InteractionHand m_7655_() { return usedItemHand; }

    public boolean isUsingItem() { return !useItem.m_41619_(); }

    /** Letting go of the use button: the item's m_5551_ gets the ticks that were left. */
    public void releaseUsingItem() {
        ItemStack stack = useItem;
        if (!stack.m_41619_()) stack.m_41720_().m_5551_(stack, m_9236_(), this, useItemRemaining);
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    private void tickUsingItem() {
        if (!isUsingItem() || --useItemRemaining > 0) return;
        ItemStack stack = useItem;
        useItem = ItemStack.f_41583_;
        setItemInHand(usedItemHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
    }

    /** Eating: the food's effects, each with its chance, then one item is used up (not by a creative player). */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food == null) return stack;
        if (!level.f_46443_) {
            for (FoodProperties.Effect effect : food.getEffects()) {
                if (level.f_46441_.m_188501_() < effect.chance()) m_7292_(new MobEffectInstance(effect.effect().get()));
            }
        }
        if (!(this instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    public void m_204079_(int ticks) { autoSpinAttackTicks = ticks; }

    public boolean m_21209_() { return autoSpinAttackTicks > 0; }

    // ---- ticking

    /**
     * Posts LivingTickEvent (cancelled: no tick), then counts down the hurt timers, runs the dying
     * ticks at 0 health, ticks effects, equipment and item use, and the AI and movement (m_8107_).
     */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
        if (isDeadOrDying()) m_6153_();
        tickEffects();
        updateEquipmentModifiers();
        tickUsingItem();
        if (autoSpinAttackTicks > 0) autoSpinAttackTicks--;
        if (swinging && ++swingTime >= 6) swinging = false;
        if (m_213877_()) return;
        double x = m_20185_(), z = m_20189_();
        m_8107_();
        m_267689_((float) Math.sqrt((m_20185_() - x) * (m_20185_() - x) + (m_20189_() - z) * (m_20189_() - z)));
    }

    /** Counts the ticks spent dead; at 20 the entity is removed. */
    protected void m_6153_() {
        if (++f_20919_ >= 20 && !m_9236_().f_46443_) m_142687_(RemovalReason.KILLED);
    }

    /** The AI (server side, alive), then the motion with gravity and drag. */
    public void m_8107_() {
        if (!isDeadOrDying() && !m_9236_().f_46443_) serverAiStep();
        move();
        var m = getDeltaMovement();
        // Horizontal drag here is always 0.91; Minecraft multiplies it by the friction of the
        // block below when on the ground, for example 0.6 × 0.91 = 0.546 on most blocks.
        m_20334_(m.f_82479_ * 0.91, (m.f_82480_ - 0.08) * 0.98, m.f_82481_ * 0.91);
    }

    protected void serverAiStep() { }

    /** The tick's horizontal movement drives the limb swing. */
    protected void m_267689_(float distance) { f_267362_.m_267566_(Math.min(distance * 4.0F, 1.0F), 0.4F); }
}
