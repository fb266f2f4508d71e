package app.client;

/**
 * Marks the formatter a request factory uses.
 */
public interface Formatter {
}
