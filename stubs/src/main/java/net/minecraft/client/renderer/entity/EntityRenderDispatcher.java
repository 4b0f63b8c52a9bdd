// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The entity renderers: providers by type as registered, the renderers built from them, and the player renderers by skin. */
public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final Map<String, PlayerRenderer> playerRenderers = new HashMap<>();

    /** A player's is the "default" skin renderer; any other entity's is its type's. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) (entity instanceof AbstractClientPlayer ? playerRenderers.get("default") : renderers.get(entity.m_6095_()));
    }
}
