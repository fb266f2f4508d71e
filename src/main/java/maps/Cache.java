/*
 * A LongSparseArray under its own name, keyed by primitive long ids.
 */
package maps;

import androidx.collection.LongSparseArray;

/**
 * A cache of entries by numeric id.
 */
public final class Cache extends LongSparseArray {
    public Cache() {
        super();
    }
}
