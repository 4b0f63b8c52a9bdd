/*
 * Declares four entity types on one deferred register, each created lazily by a supplier from its
 * constructor and mob category, and attaches that register to an event bus through register so the
 * types are built when the registry event fires.
 */
package net.taldator.adensadditions.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.taldator.adensadditions.entity.custom.AberrationEntity;
import net.taldator.adensadditions.entity.custom.PeridotProjectileEntity;
import net.taldator.adensadditions.entity.custom.PerithystArrowEntity;
import net.taldator.adensadditions.entity.custom.SightseerEntity;

/**
 * All four types register under the "adensadditions" namespace, so the aberration's ID is
 * "adensadditions:aberration".
 */
public class ModEntities {

    /**
     * The register only collects suppliers, so none of the types exist until it has been attached
     * to the event bus in register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "adensadditions");

    /**
     * This RegistryObject stays empty until registration runs, so calling get on it earlier fails.
     */
    public static final RegistryObject<EntityType<AberrationEntity>> ABERRATION =
            ENTITY_TYPES.register("aberration", () ->
                    EntityType.Builder.m_20704_(AberrationEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 4f)
                            .m_20712_("aberration"));

    /**
     * Built the same way as ABERRATION and also in the MONSTER category, differing only in its ID
     * and the second argument to m_20699_.
     */
    public static final RegistryObject<EntityType<SightseerEntity>> SIGHTSEER =
            ENTITY_TYPES.register("sightseer", () ->
                    EntityType.Builder.m_20704_(SightseerEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 2f)
                            .m_20712_("sightseer"));

    // ── Peridot Projectile ────────────────────────────────────────
    public static final RegistryObject<EntityType<PeridotProjectileEntity>> PERIDOT_PROJECTILE =
            ENTITY_TYPES.register("peridot_projectile", () ->
                    EntityType.Builder.<PeridotProjectileEntity>m_20704_(PeridotProjectileEntity::new,
                                    MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20712_("peridot_projectile"));

    /**
     * Unlike PERIDOT_PROJECTILE, this builder also calls m_20702_ and m_20717_ before m_20712_.
     */
    public static final RegistryObject<EntityType<PerithystArrowEntity>> PERITHYST_ARROW =
            ENTITY_TYPES.register("perithyst_arrow", () ->
                    EntityType.Builder.<PerithystArrowEntity>m_20704_(PerithystArrowEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("perithyst_arrow"));


    /**
     * The mod's event bus is passed in here, and it must be the same bus that fires the registry
     * event.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
