/*
 * Stores one reference, fixed at construction.
 */
package app.util;

/**
 * Holds the behaviour object it was made for.
 */
public final class ViewBehaviorHolder {
    public final Object owner;

    public ViewBehaviorHolder(Object owner) {
        this.owner = owner;
    }
}
