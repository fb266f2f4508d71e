/*
 * Sends a JSON body to the server as encrypted, Base64-encoded text and turns the reply back into
 * a JSONObject. The constructor encrypts the body once, and getBody and getPostBody return those
 * bytes. parseNetworkResponse hands the reply text to d_2.s before parsing it. deliverResponse
 * passes the result to the success listener on the UI thread. Failures go to the error listener
 * given to the superclass.
 */
package app.net2;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import app.executor.DispatchTask;
import app.net.ApiRequest;

import com.bumptech.glide.d_2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public abstract class EncryptedJsonRequest extends Request {

    /**
     * This pair holds the success callback; the pair given to super as the error listener is a
     * different object.
     */
    public final ListenerPair listenerPair;
    public final String encryptedBody;

    public final Object lock = new Object();
    public static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");


    @Override
    public final void deliverResponse(Object response) {
        ListenerPair listenerPair2;
        // The listener is read under the lock, and the call on the UI thread is made after the
        // lock is released.
        synchronized (this.lock) {
            listenerPair2 = this.listenerPair;
        }
        if (listenerPair2 != null) {
            ((Activity) listenerPair2.target.cache).runOnUiThread(new DispatchTask((JSONObject) response, 7, listenerPair2.listener));
        }
    }

    @Override
    public final byte[] getBody() {
        // This is null only when the constructor's encryption failed.
        if (encryptedBody == null) {
            return null;
        }
        try {
            return encryptedBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", encryptedBody, "utf-8");
            return null;
        }
    }


    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // The reply is read with the charset named in its headers. Any failure while reading,
            // passing it through d_2.s or parsing the JSON becomes a ParseError, which Volley
            // sends to the error listener.
            JSONObject jSONObject = new JSONObject(d_2.s(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers))));
            return Response.success(jSONObject, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            ParseError error = new ParseError(e);
            return Response.error(error);
        }
    }

    public EncryptedJsonRequest(String url, JSONObject body, ListenerPair pair1, ListenerPair pair2) {
        super(url, pair2);
        String encryptedBody = null;
        // A null body is encrypted as the text "null".
        String content = String.valueOf(body);
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            // The Base64-decoded apiKey is the AES key, so it must decode to 16, 24 or 32 bytes;
            // otherwise init throws and the body is left null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(ApiKeys.apiKey, Base64.NO_WRAP), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // The encrypted bytes are sent as Base64 text without line breaks.
            encryptedBody = Base64.encodeToString(instance.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception ex) {
            // On failure the request is sent without a body.
        }
        this.listenerPair = pair1;
        this.encryptedBody = encryptedBody;
    }

    /**
     * The request goes out by POST with the encrypted body (Volley asks a request made without a
     * method for its post body).
     */
    @Override
    public final byte[] getPostBody() {
        return getBody();
    }

    @Override
    public final String getPostBodyContentType() {
        return CONTENT_TYPE;
    }

    /**
     * The address the request goes to: the service's fixed address is moved to this machine when
     * the setting that ApiRequest.resolve reads is set.
     */
    @Override
    public final String getUrl() {
        return ApiRequest.resolve(super.getUrl());
    }
}
