/*
 * Wires the whole mod together at load time. The constructor takes the mod event bus from the
 * loading context and attaches each deferred register to it, so their entries are created when the
 * registry events fire. It then subscribes two instance listeners, one for common setup and one
 * for entity attributes. Both listeners read entries through get(), which only works after
 * registration has run. The nested client class is found through its annotation and handles
 * renderers, model layers, player render layers, particle providers and one extra model.
 */
package net.taldator.adensadditions;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.taldator.adensadditions.block.ModBlocks;
import net.taldator.adensadditions.dimension.ModSoundEvents;
import net.taldator.adensadditions.effects.ModEffects;
import net.taldator.adensadditions.enchantment.ModEnchantments;
import net.taldator.adensadditions.entity.ModEntities;
import net.taldator.adensadditions.entity.client.AberrationModel;
import net.taldator.adensadditions.entity.client.AberrationRenderer;
import net.taldator.adensadditions.entity.client.ModModelLayers;
import net.taldator.adensadditions.entity.client.SightseerModel;
import net.taldator.adensadditions.entity.client.SightseerRenderer;
import net.taldator.adensadditions.entity.custom.AberrationEntity;
import net.taldator.adensadditions.entity.custom.SightseerEntity;
import net.taldator.adensadditions.item.ModCreativeModeTabs;
import net.taldator.adensadditions.item.ModItems;
import net.taldator.adensadditions.item.scythe.ScytheBackLayer;
import net.taldator.adensadditions.item.scythe.ScytheSpinEntityLayer;
import net.taldator.adensadditions.loot.ModLootModifiers;
import net.taldator.adensadditions.particle.ModParticles;
import net.taldator.adensadditions.particle.ModParticleProvider;
import net.taldator.adensadditions.sound.ModSounds;

/**
 * The mod's entry point. The loader constructs it with the mod event bus, on which every register
 * of the mod is hooked before the registry events fire.
 */
@Mod(AdensAdditions.MOD_ID)
public class AdensAdditions {
    /**
     * Used as the annotation value and in the extra model's location. It must match the
     * "adensadditions" literal that the registers and data generators spell out on their own.
     */
    public static final String MOD_ID = "adensadditions";

    public AdensAdditions() {
        // The loading context hands out this mod's bus only while the loader is constructing the
        // mod, so the bus is fetched here in the constructor.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each call attaches one DeferredRegister to the bus. If a call is dropped, that class's
        // RegistryObjects stay empty, and the get() calls in the listeners and client events below
        // throw.
        ModCreativeModeTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModSoundEvents.register(modEventBus);
        ModParticles.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEnchantments.register(modEventBus);
        ModLootModifiers.register(modEventBus);

        // Both listeners are method references bound to this instance. The bus infers each
        // listener's event type from its parameter.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerAttributes);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork holds the pot registration back until setup has finished running in
        // parallel. addPlant then maps the flower's registry id to the potted block on the shared
        // pot block, with no other mod's setup thread touching it at the same moment.
        event.enqueueWork(() -> ((FlowerPotBlock) Blocks.f_50276_)
                .addPlant(ModBlocks.ANCIENT_PERENNIAL.getId(), ModBlocks.POTTED_ANCIENT_PERENNIAL));
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        // Each living entity type of the mod needs its attribute map put here. createAttributes
        // returns a builder, and the builder is built before it is handed to the event.
        event.put(ModEntities.ABERRATION.get(), AberrationEntity.createAttributes().m_22265_());
        event.put(ModEntities.SIGHTSEER.get(), SightseerEntity.createAttributes().m_22265_());
    }

    /**
     * Limiting this subscriber to the client keeps the renderer and model classes from being
     * loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.ABERRATION.get(), AberrationRenderer::new);
            event.registerEntityRenderer(ModEntities.SIGHTSEER.get(), SightseerRenderer::new);
            // The projectile and arrow get no model of their own and are drawn by
            // ThrownItemRenderer.
            event.registerEntityRenderer(ModEntities.PERIDOT_PROJECTILE.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.PERITHYST_ARROW.get(), ThrownItemRenderer::new);
        }

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Each layer location from ModModelLayers is bound to the method that builds its mesh.
            // Renderers and layers later bake their models from these locations.
            event.registerLayerDefinition(ModModelLayers.ABERRATION_LAYER, AberrationModel::createBodyLayer);
            event.registerLayerDefinition(ModModelLayers.SIGHTSEER_LAYER, SightseerModel::createBodyLayer);
            event.registerLayerDefinition(ModModelLayers.CUSTOM_RIPTIDE_LAYER, ScytheSpinEntityLayer::createLayer);
        }

        @SubscribeEvent
        public static void addPlayerLayers(EntityRenderersEvent.AddLayers event) {
            // The event offers one player renderer per skin model. The layers are added to every
            // one of them, so players on each model type get the scythe layers.
            for (String skin : event.getSkins()) {
                PlayerRenderer renderer = event.getSkin(skin);
                renderer.m_115326_(new ScytheBackLayer(renderer));
                // The entity model set is passed in so the layer can bake the model registered
                // under CUSTOM_RIPTIDE_LAYER in registerLayers.
                renderer.m_115326_(new ScytheSpinEntityLayer(renderer, event.getEntityModels()));
            }
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // Every entry of PARTICLE_TYPES is cast to SimpleParticleType, so a type of any other
            // class would throw here. Each type gets its own sprite set and its own
            // ModParticleProvider.
            ModParticles.PARTICLE_TYPES.getEntries().forEach(type ->
                    event.registerSpriteSet((SimpleParticleType) type.get(), ModParticleProvider::new));
        }

        // The crossbow's shard model is named by no item, so it is loaded here for CrossbowModelMixin.
        @SubscribeEvent
        public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
            // The "inventory" variant is used so the model is loaded and baked even though no item
            // or block refers to it.
            event.register(new ModelResourceLocation(MOD_ID, "crossbow_shard_loaded", "inventory"));
        }
    }
}
