package app.provider;

/**
 * Marks a provider handed to a factory.
 */
public interface Provider {
}
