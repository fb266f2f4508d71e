package app.callbacks;

/**
 * Marks the screen that a posts list hands a tapped post to. ItemClickListener reads the adapter's
 * extra through this type and then works on it as the OrderFragment it is.
 */
public interface ProfileCallbacks {
}
