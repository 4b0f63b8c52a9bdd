/*
 * Defines a sword item holding up to three charges in its stack tag under "charges" and
 * "lastUseTick". m_7203_ calls m_6672_ only while a charge remains. m_5551_ then passes a capped
 * velocity to the player, starts the spin attack, and pushes living entities within 3 blocks with
 * sound and particles. It also spends one charge and sets a short or long cooldown. m_6883_
 * returns one charge per 50 ticks of game time since "lastUseTick", only when the level's f_46443_
 * is false.
 */
package net.taldator.adensadditions.item.custom;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

public class RiptideWeaponItem extends SwordItem {

    /**
     * Enforced as a cap by setCharges, and written by getCharges as the starting value of a stack
     * that has no "charges" key.
     */
    private static final int MAX_CHARGES = 3;
    private static final int SHORT_COOLDOWN = 20;
    /**
     * Applied when a spend leaves zero charges; it matches the 3 × 50 = 150 ticks recovery needs
     * to refill all three.
     */
    private static final int LONG_COOLDOWN = 150;
    private static final int CHARGE_RECOVERY_TIME = 50; // 1 charge per 50 ticks (2.5s)
    private static final int PARTICLE_DURATION = 20; // number of particle bursts per effect

    public RiptideWeaponItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // The same 72000 is read back in m_5551_, where 72000 minus pTimeLeft gives the ticks
        // held, so both must change together.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
        // Reading also writes the default of 3 into a fresh stack's tag.
        int charges = getCharges(itemStack);

        // At zero charges this returns the m_19100_ holder without calling m_6672_.
        if (charges <= 0) {
            return InteractionResultHolder.m_19100_(itemStack);
        } else {
            pPlayer.m_6672_(pUsedHand);
            return InteractionResultHolder.m_19096_(itemStack);
        }
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeLeft) {
        if (pLivingEntity instanceof Player player) {
            int charges = getCharges(pStack);
            // Guard again so a stack at zero spends nothing and the count never goes below zero.
            if (charges <= 0) return;

            // Speed grows by 1 per 20 ticks held from 1.5 and is capped at 2.0 below: released at
            // pTimeLeft 71995 gives 1.75, and 10 or more ticks held all give 2.0.
            float velocity = 1.5F + ((72000 - pTimeLeft) / 20.0F);
            Vec3 motion = player.m_20154_().m_82541_().m_82490_(Math.min(velocity, 2.0));
            player.m_5997_(motion.f_82479_, motion.f_82480_, motion.f_82481_);

            // riptide-style spin attack for 20 ticks
            player.m_204079_(20);

            player.m_5496_(ModSounds.BIG_RIPTIDE.get(), 2.0F, 1.0F);

            if (pLevel instanceof ServerLevel serverLevel) {
                applyPersistentParticles(serverLevel, player);
                // Queued on the server executor; the box is built from the player's position when
                // the task runs, while the charge spend below happens in this call.
                serverLevel.m_7654_().execute(() -> {
                    AABB area = new AABB(player.m_20183_()).m_82400_(3.0);
                    List<LivingEntity> entities = serverLevel.m_6443_(LivingEntity.class, area, e -> e != player && e.m_6084_());

                    for (LivingEntity entity : entities) {
                        // Direction runs from the player to the entity at strength 1.5; its
                        // vertical part is replaced by a fixed 0.5 upward.
                        Vec3 knockback = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(1.5);
                        entity.m_5997_(knockback.f_82479_, 0.5, knockback.f_82481_);
                        entity.f_19864_ = true;

                        serverLevel.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSounds.BIG_RIPTIDE.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
                        applyPersistentParticles(serverLevel, entity);
                    }
                });
            }

            setCharges(pStack, charges - 1);
            setLastUseTick(pStack, (int) pLevel.m_46467_());
            // Example: spending from 1 leaves 0 and sets 150 ticks; spending from 3 leaves 2 and
            // sets 20.
            player.m_36335_().m_41524_(this, charges - 1 <= 0 ? LONG_COOLDOWN : SHORT_COOLDOWN);
        }
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The sound plays only where m_5776_ is false; the hit result still comes from super.
        if (!pTarget.m_9236_().m_5776_()) {
            pTarget.m_9236_().m_6263_(null, pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), ModSounds.LIL_RIPTIDE.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        }

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (!pLevel.f_46443_ && pEntity instanceof Player player) {
            CompoundTag tag = pStack.m_41784_();
            int charges = getCharges(pStack);
            int lastUseTick = tag.m_128451_("lastUseTick");

            // Recovery resets lastUseTick, so charges return one at a time: from 0, full again
            // after 3 × 50 = 150 ticks. A missing "lastUseTick" reads as 0. Game time, unlike the
            // player's tick count, goes on over death and relogging.
            int now = (int) pLevel.m_46467_();
            // Example: with 0 charges and lastUseTick 1000, charges reach 1 at tick 1050, 2 at
            // 1100 and 3 at 1150.
            if (charges < MAX_CHARGES && (now - lastUseTick) >= CHARGE_RECOVERY_TIME) {
                setCharges(pStack, charges + 1);
                tag.m_128405_("lastUseTick", now);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.variant0"));

        // Adds the shift_down_0 key when Screen.m_96638_() is true, otherwise the default_hint
        // key.
        if(Screen.m_96638_()) {
            components.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.shift_down_0"));
        } else {
            components.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.default_hint"));
        }

        super.m_7373_(itemStack, world, components, tooltipFlag);
    }

    private int getCharges(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // A missing key makes the stack start full, so this getter changes the tag.
        if (!tag.m_128441_("charges")) tag.m_128405_("charges", MAX_CHARGES);
        return tag.m_128451_("charges");
    }
    private void setCharges(ItemStack stack, int charges) {
        // Only an upper cap; callers pass charges - 1 after checking it is positive, or charges +
        // 1 while below MAX_CHARGES.
        stack.m_41784_().m_128405_("charges", Math.min(MAX_CHARGES, charges));
    }
    private void setLastUseTick(ItemStack stack, int tick) {
        stack.m_41784_().m_128405_("lastUseTick", tick);
    }
    private void applyPersistentParticles(ServerLevel world, LivingEntity entity) {
        // Starts a new thread per call: one for the player and one for each pushed entity every
        // time m_5551_ spends a charge. An interrupt ends the remaining bursts silently.
        new Thread(() -> {
            try {
                ParticleOptions particleType = ModParticles.PERITHYST_PARTICLES.get();
                // Up to 20 bursts, 30 ms apart (about 0.6 s), each handed to the server thread,
                // which alone reads the entity and sends; none once the entity dies.
                for (int i = 0; i < PARTICLE_DURATION; i++) {
                    world.m_7654_().execute(() -> {
                        if (entity.m_6084_()) world.m_8767_(particleType,
                                entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
                                3, 0.3, 0.3, 0.3, 0.05);
                    });
                    Thread.sleep(30);
                }
            } catch (InterruptedException ignored) {}
        }).start();
    }

}
