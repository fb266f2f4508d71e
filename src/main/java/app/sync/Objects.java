/*
 * True for two nulls or the same reference; otherwise the answer is a.equals(b).
 */
package app.sync;

/**
 * Null-safe equality.
 */
public final class Objects {

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
