package app.api;

/**
 * The options passed along with a transform or an encode.
 */
public final class FilterParams {
}
