// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/**
 * Forge's flower pot: the empty pot (made with a null empty-pot supplier) keeps the map from
 * plant id to potted block that addPlant fills; a potted block knows its empty pot and plant.
 */
public class FlowerPotBlock extends Block {
    public final Supplier<FlowerPotBlock> emptyPot;
    public final Supplier<? extends Block> plant;
    public final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.plant = plant;
    }

    public void addPlant(ResourceLocation plantId, Supplier<? extends Block> potted) {
        if (emptyPot != null) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(plantId, potted);
    }
}
