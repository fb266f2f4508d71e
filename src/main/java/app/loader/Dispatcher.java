package app.loader;

/**
 * Builds the Delegate that loads a request, given the RequestBuilder.
 */
public interface Dispatcher {

    Delegate createDelegate(RequestBuilder requestBuilder);
}
