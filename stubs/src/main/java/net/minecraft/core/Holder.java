// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.core;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

/** A reference to a registered value. */
public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); }

    static <T> Holder<T> direct(T value) { return m_205709_(value); }

    record Direct<T>(T value) implements Holder<T> {
        @Override public T m_203334_() { return value; }
    }

    /** A holder named by its key, whose value is found once that key is registered. */
    record Reference<T>(ResourceKey<T> key, Supplier<T> value) implements Holder<T> {
        @Override public T m_203334_() {
            T bound = value.get();
            if (bound == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return bound;
        }
    }
}
