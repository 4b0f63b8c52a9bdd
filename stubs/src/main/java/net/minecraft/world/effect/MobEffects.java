// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19591_ = reg("f_19591_", MobEffectCategory.BENEFICIAL); // speed
    public static final MobEffect f_19597_ = reg("f_19597_", MobEffectCategory.HARMFUL); // slowness
    public static final MobEffect f_19605_ = reg("f_19605_", MobEffectCategory.BENEFICIAL); // regeneration
    public static final MobEffect f_19621_ = reg("f_19621_", MobEffectCategory.BENEFICIAL);

    private static MobEffect reg(String name, MobEffectCategory category) {
        // Color 0, where each Minecraft effect has its own color.
        MobEffect effect = new MobEffect(category, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
