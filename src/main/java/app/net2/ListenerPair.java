/*
 * Connects one ApiSession to one StringCallback. The pair serves as Volley's error listener, and
 * EncryptedJsonRequest also keeps a pair for its success path. Both paths post to the UI thread of
 * the session's Activity.
 */
package app.net2;

import android.app.Activity;

import actionmode.ApiSession;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ListenerPair implements Response.ErrorListener {
    /**
     * Its cache must be an Activity, because both the error and success paths cast it.
     */
    public final ApiSession target;
    public final StringCallback listener;

    public ListenerPair(ApiSession session, StringCallback stringCallback) {
        target = session;
        listener = stringCallback;
    }

    /**
     * A request that got no readable answer (no connection, a timeout, an HTTP error or a body
     * that does not decrypt) reaches the callback as "server_connection", on the UI thread.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        ((Activity) target.cache).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onError("server_connection");
            }
        });
    }
}
