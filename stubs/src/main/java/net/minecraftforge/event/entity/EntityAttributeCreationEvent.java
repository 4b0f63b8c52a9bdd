// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus: each living entity type gets its attributes here. */
public class EntityAttributeCreationEvent extends Event {
    /** The attributes each living entity type was given; a living entity reads its own on creation. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        ATTRIBUTES.put(type, supplier);
    }
}
