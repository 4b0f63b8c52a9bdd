// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/** A kind of damage (its message id) with the entity that dealt it directly and the one responsible. */
public class DamageSource {
    private final String msgId;
    private final Entity directEntity, causingEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() { return msgId; }

    @Nullable public Entity m_7639_() { return causingEntity; }

    @Nullable public Entity m_7640_() { return directEntity; }
}
