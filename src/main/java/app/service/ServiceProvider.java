package app.service;

/**
 * Marks the service source a client factory is built from.
 */
public interface ServiceProvider {
}
