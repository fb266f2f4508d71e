/*
 * An untyped SimpleArrayMap that adds a lookup with a fallback value.
 */
package maps;

import androidx.collection.SimpleArrayMap;

/**
 * A small array-backed map (AndroidX's SimpleArrayMap) with a lookup that falls back to a
 * default value.
 */
public final class SimpleMap extends SimpleArrayMap {
    public SimpleMap() {
        super();
    }

    /**
     * The value under key, or defaultValue when the key has no entry.
     */
    public final Object getOrDefault(Object key, Object defaultValue) {
        // indexOfKey is negative when the key is absent. A key that is present but stored with
        // null still returns null rather than the default.
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : defaultValue;
    }
}
