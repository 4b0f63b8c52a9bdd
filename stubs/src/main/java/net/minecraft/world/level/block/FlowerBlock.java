// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffect;

/** A flower with its suspicious-stew effect (read lazily through the supplier) and duration. */
public class FlowerBlock extends Block {
    public final Supplier<MobEffect> effect;
    public final int effectDuration;

    public FlowerBlock(Supplier<MobEffect> effect, int effectDuration, Properties properties) {
        super(properties);
        this.effect = effect;
        this.effectDuration = effectDuration;
    }
}
