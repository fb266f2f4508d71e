package app.events;

/**
 * Marks an event receiver; it declares nothing of its own.
 */
public interface EventListener {
}
