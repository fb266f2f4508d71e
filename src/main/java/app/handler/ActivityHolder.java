/*
 * Acts as the callback for three kinds of traffic and as a plain holder otherwise. The Context
 * constructor makes a Volley queue for enqueue. The other constructor leaves queue null, so
 * enqueue needs a holder built from a Context. handleResponse decrypts the network's data_enc,
 * using extra as the session, and hands a Result to the owner's ResultCallback. onSuccess and
 * onError return the service's order reply to a SetOrderActivity owner.
 */
package app.handler;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.models.Result;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.core.AccountDb;
import app.http.Response;
import app.http.ResponseCallback;
import app.net.AuthRequestTask;
import app.net.NetworkCrypto;
import app.net.UserActionRequest;
import app.net2.StringCallback;

/**
 * Holds an owner (an activity, a fragment or a request) for one use; kind picks the use.
 * 0: the app-wide request queue of the service's requests (instance, made from the application
 * context; owner is that context).
 * 13: the network's encrypted answer to sendCode (owner UserActionRequest, extra the temporary
 * session): "ok" carries the phone code hash as its message.
 * 14: the network's encrypted answer to signIn (owner AuthRequestTask, extra the temporary
 * session): "ok" once the new auth is stored for the phone number.
 * 15: the service's answer to a new order (owner SetOrderActivity, extra the chosen comments).
 * Any other kind only holds its owner for a dialog's buttons (e.g. 26, a HomeFragment).
 */
public final class ActivityHolder implements ResponseCallback, StringCallback {
    public static ActivityHolder instance;

    public final int kind;
    public final Object owner;
    public final String extra;
    public final RequestQueue queue;

    public ActivityHolder(int kind, Context context) {
        this.kind = kind;
        this.owner = context;
        this.extra = null;
        // Volley.newRequestQueue creates the queue and starts its worker threads straight away.
        this.queue = Volley.newRequestQueue(context);
    }

    public ActivityHolder(Object owner, String extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.queue = null;
    }

    public final void enqueue(Request request) {
        queue.add(request);
    }

    @Override
    public final void handleResponse(Response response) throws IOException {
        // The body is read once here, since ResponseBody refuses a second read.
        String body = response.body.string();
        // Only kind 13 is read as a sendCode answer. Every other kind, 14 included, is read as a
        // signIn answer with an AuthRequestTask owner.
        switch (kind) {
            case 13: {
                UserActionRequest request = (UserActionRequest) owner;
                try {
                    JSONObject reply = decrypt(body);
                    // All three conditions must hold. For example, status and status_det both "OK"
                    // but data without phone_code_hash still fails, with "OK" as its message.
                    if (reply.getString("status").equals("OK") && reply.getString("status_det").equals("OK")
                            && reply.getJSONObject("data").has("phone_code_hash")) {
                        request.callback.onResult(new Result("ok", reply.getJSONObject("data").getString("phone_code_hash"), 200));
                        return;
                    }
                    request.callback.onResult(new Result("fail", reply.getString("status_det"), 503));
                } catch (JSONException e) {
                    // A missing data_enc, decrypted text that isn't JSON, or a missing key all end
                    // here, with the parser's message.
                    request.callback.onResult(new Result("fail", e.getMessage(), 503));
                }
                return;
            }
            default: {
                AuthRequestTask task = (AuthRequestTask) owner;
                app.callbacks.ResultCallback callback = (app.callbacks.ResultCallback) task.paint;
                try {
                    JSONObject reply = decrypt(body);
                    if (reply.getString("status").equals("OK") && reply.getString("status_det").equals("OK")) {
                        JSONObject data = reply.getJSONObject("data");
                        // A wrong or expired code is answered with a data status other than OK.
                        if (data.getString("status").equals("OK")) {
                            // optString gives an empty username when the user object has none.
                            String username = data.getJSONObject("user").optString("username", "");
                            // Kept by phone number, where NetworkCrypto.secret(phone) finds it for the next
                            // steps.
                            NetworkCrypto.put((String) task.profileId, data.getString("auth"));
                            // The same auth goes into NetworkCrypto and into the account database,
                            // both under the phone number held in profileId.
                            AccountDb.getInstance().upsertRubikaAccount((String) task.profileId, username, data.getString("auth"));
                            callback.onResult(new Result("ok", "", 200));
                            return;
                        }
                        callback.onResult(new Result("fail", data.getString("status"), 503));
                        return;
                    }
                    // When the envelope itself fails, its status_det becomes the message.
                    callback.onResult(new Result("fail", reply.getString("status_det"), 503));
                } catch (JSONException e) {
                    callback.onResult(new Result("fail", e.getMessage(), 503));
                }
                return;
            }
        }
    }

    @Override
    public final void notifyConnectionError() {
        // Kind 13 reports to the UserActionRequest's callback. Every other kind reports to the
        // AuthRequestTask's paint, with the same failure Result.
        switch (kind) {
            case 13:
                ((UserActionRequest) owner).callback.onResult(new Result("fail", "server connection error", 503));
                return;
            default:
                ((app.callbacks.ResultCallback) ((AuthRequestTask) owner).paint).onResult(new Result("fail", "server connection error", 503));
                return;
        }
    }

    @Override
    public final void onSuccess(String jsonString) {
        ((SetOrderActivity) owner).onOrderSaved(jsonString);
    }

    @Override
    public final void onError(String error) {
        ((SetOrderActivity) owner).onOrderFailed(this, extra, error);
    }

    /**
     * The answer to a temporary-session request is {"data_enc": ...}, encrypted with that
     * session as the request was.
     */
    private JSONObject decrypt(String body) throws JSONException {
        // extra has to be the same temporary session that the request was encrypted with, or
        // NetworkCrypto.decrypt can't recover the JSON.
        String dataEnc = new JSONObject(body).getString("data_enc");
        return new JSONObject(NetworkCrypto.decrypt(dataEnc, extra));
    }
}
