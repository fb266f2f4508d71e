package app.errors;

/**
 * Marks an object that reports failures to its listener.
 */
public interface ErrorReporter {
}
