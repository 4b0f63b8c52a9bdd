// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.awt.Color;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind; the host calls the overridable methods below, stacks hold it. */
public class Item implements ItemLike {
    /** The ids of the main-hand attack damage and speed modifiers. */
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("attack_damage".getBytes());
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("attack_speed".getBytes());

    final FoodProperties food;
    final int maxStackSize;
    int maxDamage;
    final Rarity rarity;

    public Item(Properties properties) {
        this.food = properties.food;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
    }

    @Override public Item m_5456_() { return this; }

    public FoodProperties m_41473_() { return food; }

    /** Food starts being eaten (the host ticks the use and then calls m_5922_); anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (food == null) return InteractionResultHolder.m_19098_(stack);
        // Starts eating even when the player is full, while the game fails here unless the player
        // can eat or the food is always edible.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** Food is eaten by the entity (its effects applied, one taken); returns what is left in hand. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return food != null ? entity.m_5584_(level, stack) : stack;
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { }

    /**
     * Gives 32 for every food, while the game gives 16 to fast food.
     */
    public int m_8105_(ItemStack stack) { return food != null ? 32 : 0; }

    /**
     * Always NONE, even for food, which the game shows with the eating animation.
     */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }

    public int m_142158_(ItemStack stack) { return Math.round(13.0F - stack.m_41773_() * 13.0F / maxDamage); }

    /** Green at full durability through red at none. */
    public int m_142159_(ItemStack stack) {
        float left = Math.max(0.0F, (maxDamage - stack.m_41773_()) / (float) maxDamage);
        return Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) { return false; }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_() || !Objects.equals(oldStack.m_41783_(), newStack.m_41783_());
    }

    /** The registry path, e.g. composite_helmet. */
    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(this).m_135815_(); }

    /** What an item is made with: food, stack size, durability, rarity. */
    public static class Properties {
        FoodProperties food;
        int maxStackSize = 64;
        /**
         * No setter here changes it, so it stays 0 unless a subclass sets maxDamage, while the
         * game's Properties has a durability setter.
         */
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
