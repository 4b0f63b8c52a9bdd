// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    /** An effect given on eating with the given chance; the supplier runs only when it is eaten. */
    public record Effect(Supplier<MobEffectInstance> effect, float chance) { }

    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat;
    private final List<Effect> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition;
        saturationModifier = b.saturationModifier;
        meat = b.meat;
        effects = List.copyOf(b.effects);
    }

    /**
     * Gives the effects with their suppliers not yet run, unlike the game, whose getEffects
     * returns each built effect paired with its chance.
     */
    public List<Effect> getEffects() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat;
        private final List<Effect> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }

        public Builder m_38766_() { meat = true; return this; }

        public Builder effect(Supplier<MobEffectInstance> effect, float chance) { effects.add(new Effect(effect, chance)); return this; }

        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
