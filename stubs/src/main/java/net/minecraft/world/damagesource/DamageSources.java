// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource("magic", null, null); }

    /**
     * Always "explosion", where Minecraft picks a player-explosion kind when both entities are
     * given.
     */
    public DamageSource m_269036_(@Nullable Entity source, @Nullable Entity attacker) { return new DamageSource("explosion", source, attacker); }

    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) { return new DamageSource("thrown", projectile, thrower); }

    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); }
}
