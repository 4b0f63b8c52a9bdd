// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The host's trim materials the mod names, as keys minecraft:<field>. */
public class TrimMaterials {
    public static final ResourceKey<TrimMaterial> f_265870_ = key("f_265870_");
    public static final ResourceKey<TrimMaterial> f_265872_ = key("f_265872_");
    public static final ResourceKey<TrimMaterial> f_265896_ = key("f_265896_");
    public static final ResourceKey<TrimMaterial> f_265905_ = key("f_265905_");
    public static final ResourceKey<TrimMaterial> f_265937_ = key("f_265937_");
    public static final ResourceKey<TrimMaterial> f_265969_ = key("f_265969_");
    public static final ResourceKey<TrimMaterial> f_265981_ = key("f_265981_");
    public static final ResourceKey<TrimMaterial> f_266000_ = key("f_266000_");
    public static final ResourceKey<TrimMaterial> f_266027_ = key("f_266027_");
    public static final ResourceKey<TrimMaterial> f_266071_ = key("f_266071_");

    /**
     * Each key's path here is the field's own name, unlike the host, whose trim material keys
     * carry each material's name.
     */
    private static ResourceKey<TrimMaterial> key(String field) {
        return ResourceKey.m_135785_(Registries.f_266076_, new ResourceLocation("minecraft", field));
    }
}
