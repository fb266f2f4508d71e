package app.client;

/**
 * Marks the converter a request factory uses.
 */
public interface Converter {
}
