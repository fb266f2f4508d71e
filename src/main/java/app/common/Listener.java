package app.common;

/**
 * Marks a result receiver that only observes; it declares nothing of its own.
 */
public interface Listener {
}
