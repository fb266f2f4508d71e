package app.interfaces;

/**
 * Marks the free-coin screen's purchase actions; it declares no methods.
 */
public interface ActionCallback {
}
