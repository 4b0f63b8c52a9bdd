/*
 * Implements a sword that stores a charge from 0 to 100 in the stack's NBT, together with a grace
 * timer, a decay tick counter and a disabled flag. Each hit on the server adds 10 charge. A hit
 * that leaves charge at 80 or more restarts a 100-tick grace timer, plays a sound the first time
 * it crosses 80, and, with Vile enchanted and the flag off, stacks the Aberrant effect on the
 * target. The inventory tick first counts the grace timer down, then removes one charge every 20
 * ticks. Attribute modifiers, the item bar and the tooltip all read the charge back, so damage,
 * Frenzy attack speed and bar colour follow it.
 */
package net.taldator.adensadditions.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AberrantSwordItem extends SwordItem implements IBackRenderable {

    /**
     * Fixed UUID for the flat reach modifier; it must stay constant so each rebuild of the
     * attribute map refers to the same modifier.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("7f02742d-20e3-4f94-9f6b-7667ca900e45");

    /**
     * NBT keys on the stack tag; a missing key reads as 0 or false, so renaming one makes existing
     * stacks start empty and enabled.
     */
    private static final String CHARGE_KEY = "AberrantCharge";
    private static final String GRACE_TIMER_KEY = "AberrantGraceTimer";
    private static final String DISABLED_KEY = "Disabled";

    private static final int MAX_CHARGE = 100;
    /**
     * With 10 per hit and a cap of 100, ten hits fill an empty sword, and eight hits reach the 80
     * threshold used for damage, bar colour, sound, grace and effect.
     */
    private static final int CHARGE_PER_HIT = 10;
    private static final float EMPOWERED_EXTRA_DAMAGE = 3.0f;
    /**
     * Once grace has run out, a full 100 charge drains in 100 × 20 = 2000 ticks.
     */
    private static final int DECAY_INTERVAL_TICKS = 20; //1 second

    /**
     * Restarted by every hit that leaves charge at 80 or more, so decay only begins after this
     * many ticks without such a hit.
     */
    private static final int GRACE_PERIOD_TICKS = 100; //5 seconds
    /**
     * The two powered colours apply at charge 80 or more and differ only by the disabled flag;
     * below 80 the flag makes no difference to the colour.
     */
    private static final int BAR_COLOR_ENABLED_POWERED = 0xb2cf2e; //Green
    private static final int BAR_COLOR_DISABLED_POWERED = 0x7aa829; //Olive
    private static final int BAR_COLOR_BELOW_80 = 0xd8708e; //Pink

    /**
     * Attack speed bonus per Frenzy level at full charge, scaled linearly by charge / 100.
     */
    private static final float FRENZY_SPEED_PER_LEVEL = 0.2f;

    /**
     * Keeps the constructor's speed modifier so getAttributeModifiers can rebuild the attack speed
     * entry with the Frenzy bonus added on top.
     */
    private final float attackSpeed;

    public AberrantSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
        this.attackSpeed = pAttackSpeedModifier;
    }

    /**
     * True for any Vile level above 0; this gates both the crouch toggle and the effect applied on
     * hit.
     */
    private boolean hasVileEnchantment(ItemStack stack) {
        return EnchantmentHelper.m_44843_(ModEnchantments.VILE.get(), stack) > 0;
    }

    private int getFrenzyLevel(ItemStack stack) {
        return EnchantmentHelper.m_44843_(ModEnchantments.FRENZY.get(), stack);
    }

    /**
     * Only a crouching main-hand use is handled. Without Vile it fails and shows a warning; with
     * Vile the server flips the disabled flag and reports the new state. Every other use passes.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);

        if (pUsedHand != InteractionHand.OFF_HAND)
        {
            if (pPlayer.m_6047_())
            {
                if (!hasVileEnchantment(itemstack))
                {
                    if (!pLevel.m_5776_())
                    {
                        pPlayer.m_5661_(Component.m_237115_("message.adensadditions.aberrant_sword.requires_vile").m_130940_(ChatFormatting.DARK_RED), true);
                    }
                    return InteractionResultHolder.m_19100_(itemstack);
                }
                if (!pLevel.m_5776_())
                {
                    CompoundTag tag = itemstack.m_41784_();
                    boolean isDisabled = tag.m_128471_(DISABLED_KEY);
                    tag.m_128379_(DISABLED_KEY, !isDisabled);

                    // isDisabled holds the value from before the flip, so false here means the
                    // sword has just been disabled.
                    if (!isDisabled)
                    {
                        pPlayer.m_5661_(Component.m_237115_("message.adensadditions.aberrant_sword.disabled").m_130940_(ChatFormatting.RED), true);
                    }
                    else
                    {
                        pPlayer.m_5661_(Component.m_237115_("message.adensadditions.aberrant_sword.enabled").m_130940_(ChatFormatting.GREEN), true);
                    }
                }
                return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
            }
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }
    /**
     * Charge, grace timer and decay counter rewrite the NBT on most ticks, so the animation
     * replays only on a slot change or a different item, not on tag changes.
     */
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
    }

    /**
     * Main-hand modifiers are rebuilt from the current charge on every call, so damage and speed
     * track the NBT; other slots defer to the superclass.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        if (slot == EquipmentSlot.MAINHAND)
        {
            float baseDamage = this.m_43299_();
            int currentCharge = getCharge(stack);

            // Example: at charge 80 the damage modifier is the base value plus 3.0, while at 79 it
            // is the base alone.
            if (currentCharge >= 80)
            {
                baseDamage += EMPOWERED_EXTRA_DAMAGE;
            }

            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", baseDamage, AttributeModifier.Operation.ADDITION));
            float currentAttackSpeed = this.attackSpeed;
            int frenzyLevel = getFrenzyLevel(stack);

            if (frenzyLevel > 0 && currentCharge > 0)
            {
                // The float cast keeps 50 / 100 from truncating to 0. Example: Frenzy II at charge
                // 50 gives 0.5 × (2 × 0.2) = 0.2 added to the stored speed; at charge 0 no bonus
                // applies.
                float chargeRatio = currentCharge / (float)MAX_CHARGE;

                float bonusAttackSpeed = chargeRatio * (frenzyLevel * FRENZY_SPEED_PER_LEVEL);

                currentAttackSpeed += bonusAttackSpeed;
            }
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", currentAttackSpeed, AttributeModifier.Operation.ADDITION));
            // Adds a flat 1.0 to entity reach while held in the main hand.
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_MODIFIER_UUID, "Weapon modifier", 1.0D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }

        return super.getAttributeModifiers(slot, stack);
    }

    /**
     * Server-only decay. While charge is positive, the grace timer counts down one per tick first,
     * and the decay counter moves only once the timer reaches 0.
     */
    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slotId, boolean isSelected) {
        if (!level.m_5776_())
        {
            int currentCharge = getCharge(stack);

            if (currentCharge <= 0)
            {
                return;
            }

            int graceTimer = getGraceTimer(stack);

            if (graceTimer > 0)
            {
                setGraceTimer(stack, graceTimer - 1);
                return;
            }

            CompoundTag tag = stack.m_41784_();
            // The counter persists on the stack and is not reset by hits, so the first decay after
            // grace ends can come sooner than 20 ticks.
            int decayTickCounter = tag.m_128451_("DecayTickCounter") + 1;

            if (decayTickCounter >= DECAY_INTERVAL_TICKS)
            {
                // Example: charge 37, with the counter reaching 20, becomes 36, and the counter
                // restarts at 0.
                setCharge(stack, Math.max(0, currentCharge - 1));
                decayTickCounter = 0;
            }
            tag.m_128405_("DecayTickCounter", decayTickCounter);
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return getCharge(stack) > 0;
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        // Maps charge onto a 0–13 bar width: charge 50 gives round(6.5) = 7, and charge 100 gives
        // 13.
        return Math.round(getCharge(stack) * 13.0f / MAX_CHARGE);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        int charge = getCharge(stack);
        boolean disabled = isDisabled(stack);

        if (charge >= 80)
        {
            return disabled ? BAR_COLOR_DISABLED_POWERED : BAR_COLOR_ENABLED_POWERED;
        }
        else
        {
            return BAR_COLOR_BELOW_80;
        }
    }

    /**
     * On the server, charge is raised (capped at 100) before the threshold checks, so the hit that
     * crosses 80 already counts as powered for grace, sound and effect.
     */
    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        if (!pAttacker.m_9236_().m_5776_())
        {
            int currentCharge = getCharge(pStack);
            // Example: 75 to 85 crosses the threshold and plays the sound once; 85 to 95 stays
            // powered and plays nothing.
            boolean wasAbove80 = currentCharge >= 80;
            int newCharge = Math.min(MAX_CHARGE, currentCharge + CHARGE_PER_HIT);

            setCharge(pStack, newCharge);

            boolean isNowAbove80 = newCharge >= 80;

            if (isNowAbove80)
            {
                setGraceTimer(pStack, GRACE_PERIOD_TICKS);
                if (!wasAbove80)
                {
                    //sound
                    pAttacker.m_9236_().m_6263_(null, pAttacker.m_20185_(), pAttacker.m_20186_(), pAttacker.m_20189_(),
                            ModSounds.ABERRANT_ABILITY.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
                // When disabled, only the effect is withheld; charge, the grace reset and the
                // sound still apply.
                if (hasVileEnchantment(pStack) && !isDisabled(pStack))
                {
                    MobEffectInstance targetEffect = pTarget.m_21124_(ModEffects.ABERRANT.get());
                    int durationToAdd = 100; // 5 seconds of effect
                    int maxDuration = 2400; // 2 minute effect duration cap

                    if (targetEffect != null)
                    {
                        // An existing effect gains 100 ticks, capped at 2400, and keeps its
                        // amplifier; e.g. 2350 remaining becomes 2400, not 2450.
                        int newDuration = Math.min(targetEffect.m_19557_() + durationToAdd, maxDuration);
                        pTarget.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), newDuration, targetEffect.m_19564_(), false, true));
                    }
                    else
                    {
                        // A fresh effect starts at amplifier 0 for 100 ticks.
                        pTarget.m_7292_(new MobEffectInstance(ModEffects.ABERRANT.get(), durationToAdd, 0, false, true));
                    }
                }
            }
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    /**
     * Readers use the nullable tag, so an untagged stack reads as enabled with 0 charge without a
     * tag being created; only the setters create one.
     */
    private boolean isDisabled(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_(DISABLED_KEY);
    }

    private int getCharge(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128451_(CHARGE_KEY) : 0;
    }

    private void setCharge(ItemStack stack, int charge) {
        stack.m_41784_().m_128405_(CHARGE_KEY, charge);
    }

    private int getGraceTimer(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128451_(GRACE_TIMER_KEY) : 0;
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repair) {
        // Only Tattered Plates are accepted as repair material.
        return repair.m_150930_(ModItems.TATTERED_PLATES.get());
    }

    private void setGraceTimer(ItemStack stack, int ticks) {
        stack.m_41784_().m_128405_(GRACE_TIMER_KEY, ticks);
    }

    /**
     * Charge is printed directly as a percent, which holds because MAX_CHARGE is 100. The header
     * key and the extra detail line depend on whether shift is held.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level lvl, List<Component> tooltip, @NotNull TooltipFlag flag) {
        int charge = getCharge(stack);
        tooltip.add(Component.m_237113_("Combo Percent: " + charge + "%").m_130940_(ChatFormatting.DARK_PURPLE));

        String headerKey;
        if (Screen.m_96638_())
        {
            headerKey = "tooltip.adensadditions.aberrant_sword.header_shifted";
        }
        else
        {
            headerKey = "tooltip.adensadditions.aberrant_sword.header_default";
        }
        tooltip.add(Component.m_237115_(headerKey));

        tooltip.add(Component.m_237115_("tooltip.adensadditions.aberrant_sword.details_default"));

        if (Screen.m_96638_())
        {
            tooltip.add(Component.m_237115_("tooltip.adensadditions.aberrant_sword.details_shifted"));
        }
        super.m_7373_(stack, lvl, tooltip, flag);
    }
}
