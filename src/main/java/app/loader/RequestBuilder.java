package app.loader;

/**
 * The factory that a Dispatcher is handed when it builds a Delegate.
 */
public final class RequestBuilder {
}
