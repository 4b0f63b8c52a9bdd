// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** A typed map: numbers (booleans as bytes), strings, long arrays and nested compounds; a missing or other-typed key reads 0, "" or empty. */
public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void m_128473_(String key) { values.remove(key); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void m_128356_(String key, long value) { values.put(key, value); }

    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }

    /**
     * Stores a copy, where Minecraft keeps the caller's array itself, so later writes to that
     * array would show in the tag.
     */
    public void m_128388_(String key, long[] value) { values.put(key, value.clone()); }

    public int m_128451_(String key) { return number(key).intValue(); }

    public long m_128454_(String key) { return number(key).longValue(); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    /**
     * Hands back a copy, where Minecraft returns the stored array itself.
     */
    public long[] m_128467_(String key) { return values.get(key) instanceof long[] a ? a.clone() : new long[0]; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public java.util.Set<String> m_128431_() { return values.keySet(); }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }

    @Override public String toString() { return values.toString(); }
}
