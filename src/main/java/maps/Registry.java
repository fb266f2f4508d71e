/*
 * An untyped SimpleArrayMap that adds only a public constructor.
 */
package maps;

import androidx.collection.SimpleArrayMap;

/**
 * A registry of entries by key (an array-backed map).
 */
public final class Registry extends SimpleArrayMap {
    public Registry() {
        super();
    }
}
