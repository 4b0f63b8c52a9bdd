// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A world: the block state at each position (air where nothing was set), the entities in it,
 * its game time and seeded random. Sounds and particles are only recorded, in order.
 */
public abstract class Level implements LevelAccessor {
    /** A sound played here; player is the one it was played for (null: everyone near). */
    public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public record AddedParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create(0L);
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    public boolean isClientSide() { return f_46443_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public ResourceKey<Level> dimension() { return dimension; }

    public RandomSource m_213780_() { return f_46441_; }

    public RandomSource getRandom() { return f_46441_; }

    public long m_46467_() { return gameTime; }

    public DamageSources m_269111_() { return damageSources; }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Puts the state at pos (air clears it). With flag 1 each of the six neighbours then gets its
     * block's m_7417_ for the change and takes the state that returns. False if nothing changed.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos) == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos.m_7949_(), state);
        if ((flags & 1) != 0) {
            for (Direction dir : Direction.values()) {
                BlockPos near = pos.m_121945_(dir);
                BlockState old = m_8055_(near);
                m_7731_(near, old.m_60734_().m_7417_(old, dir.m_122424_(), state, this, near, pos), flags);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }

    /** At the centre of the block. */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) { m_5594_(player, pos, sound, source, 1, 1); }

    /** At the entity's position. */
    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    /** A sound heard only by this side's own listener. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new AddedParticle(options, x, y, z, xd, yd, zd));
    }

    public List<Entity> entities() { return entities; }

    /** Posts EntityJoinLevelEvent; unless it is cancelled the entity is added. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    /** The entities of the type, not removed, whose box meets the given one and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    /** One game tick: time advances, every entity not removed ticks, removed ones leave. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (!e.m_213877_()) e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
