// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.client.event;

import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Client events on the mod bus, fired by the loader in the order: layer definitions, renderers, add layers. */
public abstract class EntityRenderersEvent extends Event {
    /** Adds layer definitions to the client's model set. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
            Minecraft.m_91087_().m_167973_().roots.put(layer, definition.get());
        }
    }

    /** Adds a renderer provider for an entity type to the client's dispatcher. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            Minecraft.m_91087_().m_91290_().providers.put(type, provider);
        }
    }

    /** Made once the layers and providers are in: builds every renderer and the player renderers by skin. */
    public static class AddLayers extends EntityRenderersEvent {
        private final EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();

        public AddLayers() {
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.m_91087_().m_91291_(), getEntityModels());
            dispatcher.providers.forEach((type, provider) -> dispatcher.renderers.put(type, provider.m_174009_(context)));
            dispatcher.playerRenderers.put("default", new PlayerRenderer(context, false));
            dispatcher.playerRenderers.put("slim", new PlayerRenderer(context, true));
        }

        public Set<String> getSkins() { return dispatcher.playerRenderers.keySet(); }

        @SuppressWarnings("unchecked")
        public <R extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> R getSkin(String skin) {
            return (R) dispatcher.playerRenderers.get(skin);
        }

        public EntityModelSet getEntityModels() { return Minecraft.m_91087_().m_167973_(); }
    }
}
