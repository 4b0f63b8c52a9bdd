/*
 * Holds the model layer keys, each a namespace-qualified id with the layer name "main".
 * AberrationRenderer passes ABERRATION_LAYER to its context to bake AberrationModel.
 */
package net.taldator.adensadditions.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation ABERRATION_LAYER = new ModelLayerLocation(
            new ResourceLocation("adensadditions", "aberration_layer"), "main");
    /**
     * SightseerRenderer builds SightseerModel from this layer location.
     */
    public static final ModelLayerLocation SIGHTSEER_LAYER = new ModelLayerLocation(
            new ResourceLocation("adensadditions", "sightseer_layer"), "main");
    public static final ModelLayerLocation CUSTOM_RIPTIDE_LAYER = new ModelLayerLocation(
            new ResourceLocation("adensadditions", "custom_riptide_swirl"), "main");
}
