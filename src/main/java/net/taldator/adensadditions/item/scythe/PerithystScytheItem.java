/*
 * Runs a charge-based scythe whose charges and last-use tick live in the stack's tag under
 * "charges" and "lastUseTick". Holding and releasing use in the main hand (m_7203_ then m_5551_)
 * launches the player along the look vector, spends a charge and marks the stack fracture-ready.
 * The next hit in m_7579_ then deals bonus damage and clears that mark. Sneaking swings with
 * Volley (onEntitySwing) fire a fan of arrows from the same charge pool. m_6883_ restores charges
 * over time and expires the fracture mark. DASHING_ENTITIES is filled by m_5551_ and drained only
 * by globalParticleTick.
 */
package net.taldator.adensadditions.item.scythe;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.item.custom.IBackRenderable;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PerithystScytheItem extends SwordItem implements IBackRenderable {

    /**
     * Ticks of item cooldown applied after a dash or volley that leaves at least one charge, and
     * after any shard-paid volley.
     */
    private static final int SHORT_COOLDOWN = 10;
    /**
     * Ticks since lastUseTick before m_6883_ restores one charge to a partly drained scythe.
     */
    private static final int CHARGE_RECOVERY_TIME = 100;
    /**
     * Passed to m_204079_ as a tick count; m_6883_ also uses four times this value (100 ticks) as
     * the window in which fracture readiness survives after a dash.
     */
    public static final int DASH_DURATION = 25;
    private static final String FRACTURE_READY_KEY = "fracture_ready";
    /**
     * Weak keys let an entity that is no longer referenced elsewhere drop out; otherwise an entry
     * leaves only when globalParticleTick removes it.
     */
    private static final Set<LivingEntity> DASHING_ENTITIES = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * A fixed UUID gives the reach bonus the same identity every time getAttributeModifiers builds
     * the main-hand map.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("7f02742d-20e3-4f94-9f6b-7667ca900e45");

    public PerithystScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Server-side only: each tracked entity gets one PERITHYST and one TERRA particle at
     * mid-height with 0.3 spread while m_6084_ holds and neither m_20096_ nor m_20069_ does; the
     * first tick any of these fails, the entity is dropped from tracking.
     */
    public static void globalParticleTick(Level pLevel) {
        if (pLevel.f_46443_ || !(pLevel instanceof ServerLevel sLevel)) return;
        Iterator<LivingEntity> iterator = DASHING_ENTITIES.iterator();
        while (iterator.hasNext()) {
            LivingEntity entity = iterator.next();

            if (entity.m_6084_() && !entity.m_20096_() && !entity.m_20069_()) {
                sLevel.m_8767_(ModParticles.PERITHYST_PARTICLES.get(), entity.m_20185_(), entity.m_20186_() + (double) entity.m_20206_() / 2, entity.m_20189_(), 1, 0.3D, 0.3D, 0.3D, 0.05D);
                sLevel.m_8767_(ModParticles.TERRA_PARTICLES.get(), entity.m_20185_(), entity.m_20186_() + (double) entity.m_20206_() / 2, entity.m_20189_(), 1, 0.3D, 0.3D, 0.3D, 0.05D);
            } else {
                // Removal must go through the iterator; removing from the set directly inside this
                // loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // Off-hand use never starts a dash; the result carries the off-hand stack unchanged.
        if (pUsedHand != InteractionHand.MAIN_HAND) return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
        ItemStack stack = pPlayer.m_21120_(pUsedHand);

        // getCharges writes the maximum into a stack that has no "charges" entry, so a new scythe
        // can dash at once.
        if (getCharges(stack) <= 0) return InteractionResultHolder.m_19100_(stack);

        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pLivingEntity, int pTimeLeft) {
        if (!(pLivingEntity instanceof Player player) || player.m_7655_() != InteractionHand.MAIN_HAND) return;

        int charges = getCharges(pStack);
        if (charges <= 0) return;

        int accelLevel = pStack.getEnchantmentLevel(ModEnchantments.ACCELERATE.get());
        float speedMultiplier = 1.0F + accelLevel * 0.15F;

        // pTimeLeft counts down from the 72000 of m_8105_, so 72000 - pTimeLeft is ticks held: 15
        // ticks gives 1.5, and 30 or more is clamped to 2. With Accelerate 2 the multiplier is
        // 1.3, so a full hold yields a speed of 2.6 along the normalized look vector.
        float power = 1.0F + (72000 - pTimeLeft) / 30.0F;
        Vec3 delta = player.m_20154_().m_82541_().m_82490_(Mth.m_14036_(power, 0, 2) * speedMultiplier);

        player.m_5997_(delta.f_82479_, delta.f_82480_, delta.f_82481_);
        // Spin-attack state for the length of the dash
        player.m_204079_(DASH_DURATION);

        // m_6883_ times out fracture readiness from this start tick, and m_7579_ removes it when
        // the bonus hit lands.
        player.getPersistentData().m_128356_("perithyst_dash_start", pLevel.m_46467_());
        // Set before the side check, so the fracture mark is written on both sides.
        pStack.m_41784_().m_128379_(FRACTURE_READY_KEY, true);

        player.m_5496_(ModSounds.PERITHYST_SCYTHE_DASH.get(), 1.5F, 1.0F);

        // Charge bookkeeping and cooldown run only when f_46443_ is false.
        if (!pLevel.f_46443_) {
            DASHING_ENTITIES.add(player);

            boolean usedShard = false;
            int overchargeLevel = pStack.getEnchantmentLevel(ModEnchantments.OVERCHARGE.get());
            // Overcharge applies only when this dash would spend the last charge: a shard is paid
            // instead, leaving charges and lastUseTick untouched.
            if (overchargeLevel > 0 && charges == 1) {
                if (consumeShard(player)) {
                    usedShard = true;
                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_276532_, SoundSource.PLAYERS,
                            2.0F, 2.0F);
                }
            }

            int newCharges = charges;
            if (!usedShard) {
                newCharges--;
                setCharges(pStack, newCharges);
                setLastUseTick(pStack, (int) pLevel.m_46467_());
            }

            // With one charge, no Accelerate and no shard, newCharges is 0 and the cooldown is 320
            // ticks; if a shard paid, newCharges stays 1 and the cooldown is 10.
            int cooldown = newCharges == 0 ? getLongCooldown(pStack) : SHORT_COOLDOWN;
            player.m_36335_().m_41524_(this, cooldown);
        }
    }

    private boolean consumeShard(Player player) {
        // Takes one item from the first matching stack in f_35974_ order; returns false without
        // touching the inventory if none matches.
        for (ItemStack invStack : player.m_150109_().f_35974_) {
            if (invStack.m_150930_(ModItems.PERITHYST_SHARD.get())) {
                invStack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        if (!(pAttacker instanceof Player player)) return super.m_7579_(pStack, pTarget, pAttacker);

        Level level = player.m_9236_();
        int fracLvl = pStack.getEnchantmentLevel(ModEnchantments.FRACTURE.get());
        boolean isFractureReady = pStack.m_41784_().m_128471_(FRACTURE_READY_KEY);

        // Because the mark is cleared below, a dash grants at most one bonus hit.
        if (fracLvl > 0 && isFractureReady) {
            // The attribute already holds the bonus that getAttributeModifiers shows, so it is taken
            // off before the attribute value is multiplied: 8 damage at level 2 adds 8.
            float baseDamage = (float) player.m_21133_(Attributes.f_22281_) - this.m_43299_() * (0.5F * fracLvl);
            float bonusDamage = baseDamage * (0.5F * fracLvl);

            // The field is zeroed only around the m_6469_ call and then restored, so its value
            // after the hit equals its value before.
            int prevHurtResistantTime = pTarget.f_19802_;
            pTarget.f_19802_ = 0;
            pTarget.m_6469_(pTarget.m_269291_().m_269075_(player), bonusDamage);
            pTarget.f_19802_ = prevHurtResistantTime;

            // Clearing the dash start too means m_6883_ will not later treat this dash as still
            // open.
            player.getPersistentData().m_128473_("perithyst_dash_start");
            pStack.m_41784_().m_128379_(FRACTURE_READY_KEY, false);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12347_,
                    SoundSource.PLAYERS, 1.2F, 0.6F);

            level.m_6263_(null, pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(),
                    SoundEvents.f_12600_,
                    SoundSource.PLAYERS, 0.5F, 1.5f);

            // Two rings of 18 particles each, at 0 to 340 degrees in 20-degree steps, radius 0.8
            // around the target at mid-height.
            if (!level.f_46443_ && level instanceof ServerLevel sLevel) {
                for (int i = 0; i < 360; i += 20) {
                    double rad = Math.toRadians(i);
                    double px = pTarget.m_20185_() + Math.cos(rad) * 0.8;
                    double pz = pTarget.m_20189_() + Math.sin(rad) * 0.8;
                    sLevel.m_8767_(ModParticles.PERITHYST_PARTICLES.get(),
                            px, pTarget.m_20186_() + pTarget.m_20206_() / 2, pz, 1, 0, 0.01, 0, 0.01);
                }
                for (int i = 0; i < 360; i += 20) {
                    double rad = Math.toRadians(i);
                    double px = pTarget.m_20185_() + Math.cos(rad) * 0.8;
                    double pz = pTarget.m_20189_() + Math.sin(rad) * 0.8;
                    sLevel.m_8767_(ModParticles.TERRA_PARTICLES.get(),
                            px, pTarget.m_20186_() + pTarget.m_20206_() / 2, pz, 1, 0, 0.01, 0, 0.01);
                }
            }
        }
        // The normal hit handling runs whether or not the bonus fired.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }


    @Override
    public @NotNull Multimap<Attribute, AttributeModifier> getAttributeModifiers(@NotNull EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Only the main hand gets a custom map; every other slot falls back to super.
        if (slot == EquipmentSlot.MAINHAND) {
            float baseDamage = this.m_43299_();

            int fracLvl = stack.getEnchantmentLevel(ModEnchantments.FRACTURE.get());
            // The m_41782_ guard reads an untagged stack without giving it a tag.
            boolean isFractureReady = stack.m_41782_() && stack.m_41784_().m_128471_(FRACTURE_READY_KEY);

            // While fracture-ready the shown damage rises by 50% per level: 8 at level 1 becomes
            // 12. m_7579_ subtracts this same amount before computing the bonus.
            if (fracLvl > 0 && isFractureReady) {
                float bonusDamage = baseDamage * (0.5F * fracLvl);
                baseDamage += bonusDamage;
            }

            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", baseDamage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.4F, AttributeModifier.Operation.ADDITION));
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_MODIFIER_UUID, "Weapon modifier", 2.0D, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    public boolean onEntitySwing(@NotNull ItemStack stack, @NotNull LivingEntity entity) {
        // Volleys are decided only on the server, and never while the item's cooldown (m_41519_)
        // is active.
        if (!(entity instanceof Player player) || player.m_9236_().f_46443_) return super.onEntitySwing(stack, entity);

        if (player.m_36335_().m_41519_(this)) {
            return super.onEntitySwing(stack, entity);
        }

        Level level = player.m_9236_();
        int volleyLevel = stack.getEnchantmentLevel(ModEnchantments.VOLLEY.get());

        if (volleyLevel > 0 && player.m_6047_()) {
            int charges = getCharges(stack);

                // Two or more charges: spend one, fire, short cooldown.
                if (charges >= 2) {
                    setCharges(stack, charges - 1);
                    setLastUseTick(stack, (int) level.m_46467_());
                    fireFanVolley(level, player, volleyLevel);
                    player.m_36335_().m_41524_(this, SHORT_COOLDOWN);
                } else if (charges == 1) {
                    int overchargeLevel = stack.getEnchantmentLevel(ModEnchantments.OVERCHARGE.get());
                    if (overchargeLevel > 0 && consumeShard(player)) {
                        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                SoundEvents.f_276532_, SoundSource.PLAYERS,
                                2.0F, 2.0F);
                        fireFanVolley(level, player, volleyLevel);
                        player.m_36335_().m_41524_(this, SHORT_COOLDOWN);
                    } else {
                        setCharges(stack, 0);
                        setLastUseTick(stack, (int) level.m_46467_());
                        fireFanVolley(level, player, volleyLevel);
                        player.m_36335_().m_41524_(this, getLongCooldown(stack));
                    }
                } else {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11797_, SoundSource.PLAYERS, 1.0F, 1.2F);
                }

        }
        return super.onEntitySwing(stack, entity);
    }

    /**
     * Callers pass volleyLevel above 0, so count is even and at least 2, and count - 1 is never
     * zero.
     */
    private void fireFanVolley(Level level, Player player, int volleyLevel) {
        int count = volleyLevel * 2;
        float velocity = 5.0F;
        double fanAngle = 20.0;

        for (int i = 0; i < count; i++) {
            // Arrows spread evenly across 20 degrees centred on the look direction: count 2 gives
            // -10 and +10; count 4 gives -10, -3.33, 3.33 and 10.
            double offsetDeg = (i - (count - 1) / 2.0) * (fanAngle / (count - 1));

            Vec3 direction = player.m_20154_().m_82524_((float) Math.toRadians(offsetDeg));

            PerithystArrowEntity bolt = new PerithystArrowEntity(level, player);
            // Each arrow starts 0.2 below m_20188_ at the player's X and Z.
            bolt.m_6034_(player.m_20185_(), player.m_20188_() - 0.2D, player.m_20189_());
            bolt.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, velocity, 0F);
            bolt.setFiredFromScythe(true);

            level.m_7967_(bolt);
        }

        // One sound per volley, with pitch drawn from 1.6 up to but not including 2.0.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12520_, SoundSource.PLAYERS,
                1.2F, 1.6F + level.f_46441_.m_188501_() * 0.4F);
    }

    @Override
    public void m_6883_(@NotNull ItemStack pStack, Level pLevel, @NotNull Entity pEntity, int pSlotId, boolean pIsSelected) {
        // Recharge and expiry run only on the server.
        if (pLevel.f_46443_ || !(pEntity instanceof Player player)) return;

        // Reference comparison: only the exact stack object in the main hand ticks, so a scythe
        // elsewhere in the inventory does not recharge.
        if (player.m_21205_() != pStack)
            return;

        long currentTime = pLevel.m_46467_();

        if (player.getPersistentData().m_128441_("perithyst_dash_start")) {
            long dashStart = player.getPersistentData().m_128454_("perithyst_dash_start");
            // 100 ticks after a dash without a bonus hit, the mark is dropped and "volleys_cast"
            // is reset to 0.
            if (currentTime - dashStart > DASH_DURATION * 4L) {
                player.getPersistentData().m_128473_("perithyst_dash_start");
                pStack.m_41784_().m_128379_(FRACTURE_READY_KEY, false);
                pStack.m_41784_().m_128405_("volleys_cast", 0);
            }
        } else {
            // With no dash start recorded, a leftover fracture mark is cleared.
            if (pStack.m_41782_() && pStack.m_41784_().m_128471_(FRACTURE_READY_KEY)) {
                pStack.m_41784_().m_128379_(FRACTURE_READY_KEY, false);
            }
        }

        int charges = getCharges(pStack);
        int maxCharges = getMaxCharges(pStack);
        int lastUse = getLastUseTick(pStack);

        // A stored tick later than the current time is pulled back to now, so elapsed is never
        // negative.
        if (lastUse > currentTime) {
            setLastUseTick(pStack, (int) currentTime);
            lastUse = (int) currentTime;
        }
        int elapsed = (int) (currentTime - lastUse);

        // When empty but no cooldown is showing, the rest of the long cooldown is reapplied: 320
        // long, 120 elapsed gives 200 ticks.
        if (charges == 0 && !player.m_36335_().m_41519_(this)) {
            int remaining = getLongCooldown(pStack) - elapsed;
            if (remaining > 0) {
                player.m_36335_().m_41524_(this, remaining);
            }
        }

        // Empty scythes refill completely once the long cooldown has passed. Partial ones gain one
        // charge per 100 ticks, each gain resetting lastUseTick; with Accelerate 2 (max 3), 1
        // charge becomes 2 after 100 ticks and 3 after 200.
        if (charges == 0 && elapsed >= getLongCooldown(pStack)) {
            completeRecharge(player, pStack, maxCharges);
        } else if (charges > 0 && charges < maxCharges && elapsed >= CHARGE_RECOVERY_TIME) {
            setCharges(pStack, charges + 1);
            setLastUseTick(pStack, (int) currentTime);

            pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.PERITHYST_SCYTHE_CHARGE.get(), SoundSource.PLAYERS,
                    0.4F, 1.2F);
        }
    }

    /**
     * Fills charges to max, restarts lastUseTick, clears the cooldown with m_41527_ and plays the
     * full-charge sound.
     */
    private void completeRecharge(Player player, ItemStack stack, int max) {
        setCharges(stack, max);
        setLastUseTick(stack, (int) player.m_9236_().m_46467_());
        player.m_36335_().m_41527_(this);

        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.PERITHYST_SCYTHE_TOTAL_CHARGE.get(), SoundSource.PLAYERS,
                0.7F, 1.0F);
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // The header switches on m_96638_, and the extra details line is added only in that state;
        // the default details line always appears.
        String headerKey = Screen.m_96638_()
                ? "tooltip.adensadditions.perithyst_scythe.header_shifted"
                : "tooltip.adensadditions.perithyst_scythe.header_default";

        pTooltipComponents.add(Component.m_237115_(headerKey));

        pTooltipComponents.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.details_default"));

        if (Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.details_shifted"));
        }

        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack pStack) {
        // The bar stays hidden until the stack has a "charges" entry and shows only while below
        // the maximum.
        return pStack.m_41782_() && Objects.requireNonNull(pStack.m_41783_()).m_128441_("charges") && getCharges(pStack) < getMaxCharges(pStack);
    }

    @Override
    public int m_142158_(@NotNull ItemStack pStack) {
        // Scaled to 13 steps: 1 of 3 charges gives round(4.33) = 4.
        return Math.round(13f * getCharges(pStack) / getMaxCharges(pStack));
    }

    @Override
    public int m_142159_(@NotNull ItemStack pStack) {
        return 0xD4EB6B;
    }

    public int getMaxCharges(ItemStack stack) {
        int accelLevel = stack.getEnchantmentLevel(ModEnchantments.ACCELERATE.get());
        return 1 + accelLevel;
    }

    private int getLongCooldown(ItemStack stack) {
        // 320 ticks minus 40 per Accelerate level, floored at 160: level 0 gives 320, 3 gives 200,
        // 4 or more gives 160.
        return Math.max(160, 320 - (stack.getEnchantmentLevel(ModEnchantments.ACCELERATE.get()) * 40));
    }

    public int getCharges(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("charges")) tag.m_128405_("charges", getMaxCharges(stack));
        return tag.m_128451_("charges");
    }

    public void setCharges(ItemStack stack, int val) {
        // Capped at the maximum; callers here never pass a negative value.
        stack.m_41784_().m_128405_("charges", Math.min(getMaxCharges(stack), val));
    }

    private int getLastUseTick(ItemStack stack) {
        return stack.m_41784_().m_128451_("lastUseTick");
    }

    private void setLastUseTick(ItemStack stack, int tick) {
        stack.m_41784_().m_128405_("lastUseTick", tick);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack pStack, ItemStack pRepairCandidate) {
        // Only Perithyst shards count as repair material.
        return pRepairCandidate.m_150930_(ModItems.PERITHYST_SHARD.get());
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        // The use duration that m_5551_ subtracts pTimeLeft from to get hold time.
        return 72000;
    }
}
