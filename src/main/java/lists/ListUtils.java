/*
 * Clears lists whose type is only known at run time.
 */
package lists;

import app.queue.BaseSyncedList;

import java.util.Collection;

/**
 * Helpers for the untyped lists that sessions hold.
 */
public final class ListUtils {
    /**
     * Empties list when it is a collection or a pool; anything else (or null) is left as it is.
     */
    public static void clear(Object list) {
        if (list instanceof Collection) {
            ((Collection) list).clear();
        } else if (list instanceof BaseSyncedList) {
            // Drains the pool by polling until poll returns null. A null from poll is taken to
            // mean the pool is empty.
            while (((BaseSyncedList) list).poll() != null) {
            }
        }
    }
}
