package app.loader;

/**
 * A loader that a Dispatcher builds.
 */
public interface Delegate {
}
