/*
 * Implements a sword that spends a stored charge on each dash, with the charge count and the tick
 * of the last dash kept in the stack's tag under "charges" and "lastUseTick". m_5551_ spends a
 * charge, records the tick and sets a cooldown, while m_6883_ on the server refills charges from
 * the elapsed player ticks. The Whirlwind level sets both the maximum charges and the long
 * cooldown, and Crystalline Edge sets how long Shattering Strike lasts after a dash.
 */
package net.taldator.adensadditions.item.tools;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RiptideWeaponItem extends SwordItem {

    private static final int SHORT_COOLDOWN = 5; // 0.25s
    private static final int CHARGE_RECOVERY_TIME = 50; // 2.5s pro Ladung
    /**
     * Serves both as the number of particle bursts in applyPersistentParticles and as the value
     * passed to player.m_204079_.
     */
    private static final int PARTICLE_DURATION = 30; // Partikel-Effekt

    public RiptideWeaponItem(Tier tier, int dmg, float spd, Item.Properties props) {
        super(tier, dmg, spd, props);
    }

    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPEAR; }
    @Override public int m_8105_(ItemStack stack)     { return 72_000; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // m_5551_ repeats this main-hand check against m_7655_.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }

        ItemStack stack = player.m_21120_(hand);
        int charges = getCharges(stack);

        // With no charges left, the stack goes back through m_19100_ and m_6672_ is not called;
        // charges return only through m_6883_.
        if (charges <= 0) {
            return InteractionResultHolder.m_19100_(stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int leftTicks) {
        if (!(entity instanceof Player player) || player.m_7655_() != InteractionHand.MAIN_HAND) return;

        int charges = getCharges(stack);
        if (charges <= 0) return;

        // Dash-Mechanik
        float charge = 1.5F + ((72_000 - leftTicks) / 20.0F);
        // Example: leftTicks of 71_990 gives charge = 1.5 + 10 / 20 = 2.0, and leftTicks of 72_000
        // gives 1.5.
        Vec3 dir = player.m_20154_().m_82541_().m_82490_(Mth.m_14008_(charge, 0.0, 2.0));
        player.m_5997_(dir.f_82479_, dir.f_82480_, dir.f_82481_);
        player.m_204079_(PARTICLE_DURATION);

        player.m_5496_(ModSounds.PERITHYST_SCYTHE_DASH.get(), 2.0F, 1.0F);

        // Crystalline Edge Logik
        if (!level.f_46443_) {
            // Crystalline Edge levels 1 to 4 give 100 ticks per level and any higher level gives
            // 500, so level 3 yields 300; level 0 gives 0 and adds no effect.
            int edgeLvl = stack.getEnchantmentLevel(ModEnchantments.CRYSTALLINE_EDGE.get());
            int dur = switch(edgeLvl) {
                case 1 -> 100;
                case 2 -> 200;
                case 3 -> 300;
                case 4 -> 400;
                default -> edgeLvl > 4 ? 500 : 0;
            };
            if (dur > 0) {
                player.m_7292_(new MobEffectInstance(ModEffects.SHATTERING_STRIKE.get(),
                        dur, 0, false, true, true));
            }
        }

        // --- Persistente Partikel-Effekte ---
        if (level instanceof ServerLevel serverLevel) {
            applyPersistentParticles(serverLevel, player);
        }

        // Ladung reduzieren
        int remaining = charges - 1;
        // setCharges caps the value at getMaxCharges, and the recorded player tick is the point
        // m_6883_ measures recovery from.
        setCharges(stack, remaining);
        setLastUseTick(stack, player.f_19797_);

        // Cooldown
        int cd = (remaining == 0) ? getLongCooldown(stack) : SHORT_COOLDOWN;
        // Spending the last charge applies the Whirlwind-based long cooldown, for example 200
        // ticks at level 2; otherwise the 5-tick SHORT_COOLDOWN applies.
        player.m_36335_().m_41524_(this, cd);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean hold) {
        // delta is the number of player ticks since the last dash or refill, floored at 0.
        if (level.f_46443_ || !(entity instanceof Player player)) return;

        int charges = getCharges(stack);
        int last = getLastUseTick(stack);
        int delta = Math.max(0, player.f_19797_ - last);

        // A stored tick ahead of the player's tick counter, which restarts at zero after death or
        // relogging, is reset to now, so recovery restarts rather than stalling.
        if (last > player.f_19797_) {
            setLastUseTick(stack, player.f_19797_);
            last = player.f_19797_;
            delta = 0;
        }

        // An empty scythe refills to the maximum in one step once delta reaches the long cooldown.
        // Example: Whirlwind 1 gives 3 charges after 150 ticks.
        int longCD = getLongCooldown(stack);

        // Komplettladen nach langer Pause
        if (charges == 0 && delta >= longCD) {
            setCharges(stack, getMaxCharges(stack));
            setLastUseTick(stack, player.f_19797_);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.PERITHYST_SCYTHE_TOTAL_CHARGE.get(), SoundSource.PLAYERS, 0.3f, 1.0f);
            return;
        }

        // Einzelne Ladungen wiederherstellen
        if (charges > 0 && charges < getMaxCharges(stack) && delta >= CHARGE_RECOVERY_TIME) {
            // A partly spent scythe gains one charge per CHARGE_RECOVERY_TIME, and resetting
            // lastUseTick makes each further charge wait another 50 ticks. Zero charges never take
            // this branch, so an empty scythe waits for the long cooldown instead.
            setCharges(stack, charges + 1);
            setLastUseTick(stack, player.f_19797_);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.PERITHYST_SCYTHE_CHARGE.get(), SoundSource.PLAYERS, .5f, 1.0f);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level lvl, List<Component> tips, TooltipFlag flag) {
        // The result of Screen.m_96638_() picks which of the two translation keys is shown; the
        // superclass lines are appended after it.
        if (Screen.m_96638_()) {
            tips.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.shift_down"));
        } else {
            tips.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.default_hint"));
        }
        super.m_7373_(stack, lvl, tips, flag);
    }

    // === Hilfsmethoden ===
    public int getMaxCharges(ItemStack stack) {
        // Levels 0 to 6 give level + 2 charges, so level 4 gives 6; any other level falls back to
        // 2.
        int lvl = stack.getEnchantmentLevel(ModEnchantments.WHIRLWIND.get());
        return switch (lvl) {
            case 0 -> 2;
            case 1 -> 3;
            case 2 -> 4;
            case 3 -> 5;
            case 4 -> 6;
            case 5 -> 7;
            case 6 -> 8;
            default -> 2;
        };
    }

    private int getLongCooldown(ItemStack stack) {
        // Levels 0 to 6 give 100 + 50 × level ticks, so level 3 gives 250; any other level falls
        // back to 100.
        int lvl = stack.getEnchantmentLevel(ModEnchantments.WHIRLWIND.get());
        return switch (lvl) {
            case 0 -> 100;
            case 1 -> 150;
            case 2 -> 200;
            case 3 -> 250;
            case 4 -> 300;
            case 5 -> 350;
            case 6 -> 400;
            default -> 100;
        };
    }

    private int getCharges(ItemStack stack) {
        // Reading has a side effect: a stack with no "charges" entry is given full charges and a
        // lastUseTick of 0, so a new scythe starts fully charged.
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("charges")) {
            tag.m_128405_("charges", getMaxCharges(stack));
            tag.m_128405_("lastUseTick", 0);
        }
        return tag.m_128451_("charges");
    }

    private void setCharges(ItemStack stack, int val) {
        CompoundTag tag = stack.m_41784_();
        // Values above the current maximum are cut down, so lowering Whirlwind trims the stored
        // count on the next write.
        tag.m_128405_("charges", Math.min(getMaxCharges(stack), val));
    }

    private int getLastUseTick(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_("lastUseTick")) tag.m_128405_("lastUseTick", 0);
        return tag.m_128451_("lastUseTick");
    }

    private void setLastUseTick(ItemStack stack, int tick) {
        stack.m_41784_().m_128405_("lastUseTick", tick);
    }

    // === Persistente Partikel-Effekte ===
    private void applyPersistentParticles(ServerLevel level, LivingEntity entity) {
        // Starte einen separaten Thread für persistente Partikel
        new Thread(() -> {
            // Each burst is handed to the server thread, which alone reads the entity and sends;
            // none once the entity fails the check.
            for (int i = 0; i < PARTICLE_DURATION; i++) {
                // Thirty bursts about 30 ms apart cover roughly 0.9 seconds, and each burst reads
                // the entity's position when it runs, so the particles follow the player.
                level.m_7654_().execute(() -> {
                    if (entity.m_6084_()) level.m_8767_(
                            ModParticles.PERITHYST_PARTICLES.get(),
                            entity.m_20185_(),
                            entity.m_20186_() + 1.0,
                            entity.m_20189_(),
                            3, 0.3, 0.3, 0.3, 0.05
                    );
                });
                try {
                    Thread.sleep(30); // 30ms Intervall
                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack pStack, ItemStack pRepairCandidate) {
        // Only a candidate whose m_41720_ is the registered Perithyst shard is accepted; pStack is
        // not consulted.
        return pRepairCandidate.m_41720_() == ModItems.PERITHYST_SHARD.get();
    }
}
