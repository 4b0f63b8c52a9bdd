// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * One combination of property values of its owner. All combinations are made together by the
 * StateDefinition, so setting a value returns the one shared instance with that value.
 */
public abstract class StateHolder<O, S> {
    protected final O owner;
    final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> all;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return all.get(changed);
    }

    /** The property's next value, wrapping round to the first. */
    public <T extends Comparable<T>> S m_61122_(Property<T> property) {
        List<T> options = property.values;
        return m_61124_(property, options.get((options.indexOf(m_61143_(property)) + 1) % options.size()));
    }

    public Collection<Property<?>> m_61147_() { return values.keySet(); }

    @Override public String toString() { return owner + "" + values; }
}
