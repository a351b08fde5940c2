/*
 * Maps class keys to adapter objects in a mutable HashMap; build copies the current entries, so
 * later puts on the source map do not reach the copy.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdapterMap {
    private final Map<ClassKey, Object> entries;

    public AdapterMap() {
        this(new HashMap<>());
    }

    private AdapterMap(Map<ClassKey, Object> entries) {
        this.entries = entries;
    }

    public void put(ClassKey key, Object adapter) {
        entries.put(key, adapter);
    }

    /** Returns a read-only copy: put on it throws UnsupportedOperationException. */
    public AdapterMap build() {
        return new AdapterMap(Collections.unmodifiableMap(new HashMap<>(entries)));
    }

    /**
     * Returns null when nothing is stored; keys match by class name through ClassKey.equals.
     */
    public Object get(ClassKey key) {
        return entries.get(key);
    }
}
