/*
 * An implementation gets either the reply, whose body it reads once, or a connection error.
 * handleResponse can pass on the IOException that a second body read raises.
 */
package app.http;

import java.io.IOException;

/**
 * Receives the outcome of one request sent by app.net.ApiRequest: the reply, or a connection
 * error when no reply could be had.
 */
public interface ResponseCallback {

    void handleResponse(Response response) throws IOException;

    void notifyConnectionError();
}
