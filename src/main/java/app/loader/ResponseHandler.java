package app.loader;

/**
 * Marks a handler of loaded responses.
 */
public interface ResponseHandler {
}
