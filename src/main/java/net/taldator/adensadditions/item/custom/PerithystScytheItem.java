/*
 * A sword item whose right-click does one of three things. If the block at blockPos is a smithing
 * table, it cycles a cosmetic variant. Otherwise it knocks back the nearest living entity in a box
 * ahead of the player, or, if there is none, pushes the player forward. The int under
 * "TextureVariant" in the stack's tag picks the hit and trailing particles, the tooltip keys and
 * the CustomModelData value. cycleTextureVariant is shared by the use path and a sneaking
 * left-click handler. Two persistent-data longs on the player, LastScytheUseTime and
 * LastTextureCycleTime, throttle the use and left-click paths separately.
 */
package net.taldator.adensadditions.item.custom;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SmithingTableBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.sound.ModSounds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "adensadditions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PerithystScytheItem extends SwordItem {

    /**
     * Integer division gives 30, which is used as the number of trailing bursts, not as a time.
     */
    private static final int PARTICLE_DURATION = 600 / 20;
    /**
     * This is the modulus of the variant cycle, so variants run from 0 to 4. TEXTURE_NAMES is
     * indexed with the result and needs at least this many entries.
     */
    private static final int MAX_TEXTURE_VARIANTS = 5;
    private static final String[] TEXTURE_NAMES = {
            "Plightful Perithyst", "Vampiric Bloodscythe",
            "Ribcage Rampage", "Amethyst Dreams",
            "Presidential Standard"
    };
    /**
     * The use check adds this to 25. The left-click cycle throttle uses its own literal 20 instead
     * of this constant.
     */
    private static final int COOLDOWN_TIME = 20;

    public PerithystScytheItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, ItemStack repair) {
        // Only a PERITHYST_SHARD item counts as repair material, compared by item identity.
        return repair.m_41720_() == ModItems.PERITHYST_SHARD.get();
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level world, @NotNull Player player, @NotNull InteractionHand hand) {
        long currentTime = world.m_46467_();
        // The last use time is kept per player in persistent data, as the texture cycle time
        // below, and starts at 0. A use needs a gap of at least 45 (20 + 25); anything less
        // returns the stack unchanged.
        if (currentTime - player.getPersistentData().m_128454_("LastScytheUseTime") < COOLDOWN_TIME + 25) {
            // This early return uses m_19100_ rather than the holder used at the end, so a
            // throttled use is reported differently from a finished one.
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }

        // All state changes sit behind f_46443_ being false. On the other side the method goes
        // straight to the final return.
        if (!world.f_46443_) {
            ItemStack scythe = player.m_21120_(hand);
            BlockPos blockPos = player.m_20183_().m_7495_();
            // A smithing table at blockPos turns the use into a variant cycle. It returns before
            // the last use time is set, so cycling does not start the cooldown.
            if (world.m_8055_(blockPos).m_60734_() instanceof SmithingTableBlock) {
                cycleTextureVariant(scythe, player);
                return InteractionResultHolder.m_19090_(scythe);
            }

            // endVec is three steps along lookVec from startVec, and the search box spans both
            // points before m_82400_(1.0) is applied.
            Vec3 startVec = player.m_20299_(1.0F);
            Vec3 lookVec = player.m_20252_(1.0F);
            Vec3 endVec = startVec.m_82549_(lookVec.m_82490_(3.0));
            AABB aabb = new AABB(startVec, endVec).m_82400_(1.0);

            // The predicate only keeps LivingEntity candidates, so the later pattern match serves
            // to bind livingTarget.
            List<Entity> entities = world.m_6249_(player, aabb, candidate -> candidate instanceof LivingEntity);
            boolean entityHit = false;

            if (!entities.isEmpty()) {
                // A linear scan keeps the candidate with the smallest m_20280_ to the player.
                // Because the comparison is strict, the earlier list entry wins a tie.
                Entity target = entities.get(0);
                for (Entity entity : entities) {
                    if (entity.m_20280_(player) < target.m_20280_(player)) {
                        target = entity;
                    }
                }

                if (target instanceof LivingEntity livingTarget) {
                    Vec3 knockbackDirection = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    // Only the x and z of knockbackDirection are used, scaled unequally, and y is
                    // fixed at 0.5. For example, a direction of (0.6, 0, 0.8) gives (0.9, 0.5,
                    // 2.0).
                    livingTarget.m_5997_(knockbackDirection.f_82479_ * 1.5, 0.5, knockbackDirection.f_82481_ * 2.5);
                    world.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModSounds.BIG_SCYTHE_SWING.get(), SoundSource.PLAYERS, 2.0F, 1.0F);

                    if (world instanceof ServerLevel serverWorld) {
                        // A stack that was never cycled has no TextureVariant entry, which reads
                        // as 0 and picks the default particles.
                        int variant = scythe.m_41784_().m_128451_("TextureVariant");
                        ParticleOptions particleType = getHitParticleForVariant(variant);
                        serverWorld.m_8767_(particleType, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 8, 0.5, 0.5, 0.5, 0.1);
                        // The one-off burst at the target is followed by trailing bursts that
                        // track the same target.
                        applyPersistentParticles(serverWorld, livingTarget, variant);
                    }
                    entityHit = true;
                }
            }

            if (!entityHit) {
                Vec3 motion = player.m_20154_().m_82490_(1.5);
                // The vertical part is clamped to at least 0.5, so the push always has an upward
                // part. Looking straight down, with y of -1.5 after scaling, still gives 0.5.
                player.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.5), motion.f_82481_);
                player.f_19864_ = true;
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144049_, SoundSource.PLAYERS, 2.0F, 1.5F);

                if (world instanceof ServerLevel serverWorld) {
                    int variant = scythe.m_41784_().m_128451_("TextureVariant");
                    // With no target, the trailing bursts follow the player instead.
                    applyPersistentParticles(serverWorld, player, variant);
                }
            }

            // Only reached on the side where f_46443_ is false. That is the only place the last use
            // time moves.
            player.getPersistentData().m_128356_("LastScytheUseTime", currentTime);
        }

        // This return is reached on both sides once past the throttle, whether or not anything was
        // hit.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    private void applyPersistentParticles(ServerLevel world, LivingEntity entity, int variant) {
        // Each call starts a new thread that sleeps between bursts, so the caller returns at once.
        // The loop always runs all 30 iterations, even after bursts stop being drawn. Only the
        // posted tasks touch the level.
        new Thread(() -> {
            try {
                ParticleOptions particleType = getPersistentParticleForVariant(variant);
                // Up to 30 bursts, 30 ms apart, so about 0.9 s. Each is handed to the server thread,
                // which alone reads the entity and sends; none once m_6084_ fails for the entity.
                for (int i = 0; i < PARTICLE_DURATION; i++) {
                    world.m_7654_().execute(() -> {
                        if (entity.m_6084_()) world.m_8767_(particleType, entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 3, 0.3, 0.3, 0.3, 0.05);
                    });
                    Thread.sleep(30L);
                }
            } catch (InterruptedException ignored) {
            }
        }).start();
    }

    /**
     * Variants 1 to 4 each map to their own particle, while 0 and any out-of-range value fall to
     * PERITHYST_PARTICLES. getPersistentParticleForVariant holds the same table, so the trail
     * matches the hit burst as long as the two stay in step.
     */
    private ParticleOptions getHitParticleForVariant(int variant) {
        return switch (variant) {
            case 1 -> ModParticles.BLOOD_PARTICLES.get();
            case 2 -> ModParticles.BONE_PARTICLES.get();
            case 3 -> ModParticles.AMETHYST_PARTICLES.get();
            case 4 -> ModParticles.TERRA_PARTICLES.get();
            default -> ModParticles.PERITHYST_PARTICLES.get();
        };
    }

    private ParticleOptions getPersistentParticleForVariant(int variant) {
        return switch (variant) {
            case 1 -> ModParticles.BLOOD_PARTICLES.get();
            case 2 -> ModParticles.BONE_PARTICLES.get();
            case 3 -> ModParticles.AMETHYST_PARTICLES.get();
            case 4 -> ModParticles.TERRA_PARTICLES.get();
            default -> ModParticles.PERITHYST_PARTICLES.get();
        };
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, LivingEntity target, @NotNull LivingEntity attacker) {
        if (!target.m_9236_().m_5776_()) {
            target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), ModSounds.LIL_SCYTHE_SWING.get(), SoundSource.PLAYERS, 2.0F, 1.0F);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Adds a name line, then a shift-dependent line, then whatever the parent adds. A value
        // outside 0 to 4 gets the default name key, but the shift line still embeds the raw
        // number, so variant 7 asks for shift_down_7.
        int variant = stack.m_41784_().m_128451_("TextureVariant");

        switch (variant) {
            case 0 -> tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.variant0"));
            case 1 -> tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.variant1"));
            case 2 -> tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.variant2"));
            case 3 -> tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.variant3"));
            case 4 -> tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.variant4"));
            default -> tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.default"));
        }

        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.shift_down_" + variant));
        } else {
            tooltip.add(Component.m_237115_("tooltip.adensadditions.perithyst_scythe.default_hint"));
        }

        super.m_7373_(stack, world, tooltip, flag);
    }

    /**
     * Steps the variant with wraparound, so 4 becomes (4 + 1) % 5 = 0. CustomModelData is set to
     * the same number, which ties the model to the variant. The method has no throttle of its own
     * and relies on its callers. The use path's call updates neither LastScytheUseTime nor
     * LastTextureCycleTime.
     */
    public static void cycleTextureVariant(ItemStack stack, Player player) {
        CompoundTag tag = stack.m_41784_();
        int variant = tag.m_128451_("TextureVariant");
        variant = (variant + 1) % MAX_TEXTURE_VARIANTS;
        tag.m_128405_("TextureVariant", variant);
        tag.m_128405_("CustomModelData", variant);
        player.m_5661_(Component.m_237113_("Scythe texture changed to " + TEXTURE_NAMES[variant]), true);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12471_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Runs on the Forge bus for every left-click on a block, and only the combined condition below
     * changes anything.
     */
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        Level world = player.m_9236_();
        ItemStack heldItem = event.getItemStack();
        BlockPos pos = event.getPos();
        Block block = world.m_8055_(pos).m_60734_();

        CompoundTag playerData = player.getPersistentData();
        long lastCycleTime = playerData.m_128454_("LastTextureCycleTime");
        long currentTime = player.m_9236_().m_46467_();

        // All four must hold: m_6144_ is true, the clicked block is a smithing table, the held
        // item is a PerithystScytheItem, and at least 20 has passed since LastTextureCycleTime.
        // The stored time starts at 0, so the first click passes.
        if (player.m_6144_() && block instanceof SmithingTableBlock && heldItem.m_41720_() instanceof PerithystScytheItem && (currentTime - lastCycleTime) >= 20) {
            cycleTextureVariant(heldItem, player);
            playerData.m_128356_("LastTextureCycleTime", currentTime);
            // The event is cancelled only after a cycle, so ordinary left-clicks go on as usual.
            event.setCanceled(true);
        }
    }
}
