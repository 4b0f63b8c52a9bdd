package net.taldator.adensadditions.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every effect registers under the "adensadditions" namespace, so ABERRANT's ID is
 * "adensadditions:aberrant".
 */
public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "adensadditions");

    public static final RegistryObject<MobEffect> ABERRANT =
            MOB_EFFECTS.register("aberrant", AberrantEffect::new);

    public static final RegistryObject<MobEffect> CRYSTALLIZE =
            MOB_EFFECTS.register("crystallize", CrystallizeEffect::new);

    public static final RegistryObject<MobEffect> SHARD_SYNTHESIS =
            MOB_EFFECTS.register("shard_synthesis", ShardSynthesisEffect::new);

    /**
     * Given by RiptideWeaponItem's dash. Nothing reads it, so it is a plain effect with no ticking
     * behaviour.
     */
    public static final RegistryObject<MobEffect> SHATTERING_STRIKE =
            MOB_EFFECTS.register("shattering_strike", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xFA74FF) {});

    /**
     * A holder takes no fall damage; NegatedFallHandler cancels its falls. The effect itself does
     * nothing per tick.
     */
    public static final RegistryObject<MobEffect> NEGATED_FALL =
            MOB_EFFECTS.register("negated_fall", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xD4EB6B) {});

    /**
     * Call this with the mod event bus before registration runs, or the RegistryObjects above stay
     * empty and get() throws.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
