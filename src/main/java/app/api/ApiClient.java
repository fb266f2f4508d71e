package app.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Base64;

import app.widget.SessionUtils;

import com.app.caferubika.models.StringPair;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client of the social network for one account, and the helpers of the app's requests.
 * Making a client for an account makes that account's network auth the one every later network
 * request carries (auth, authToken). key names this install's own key among the network keys
 * (NetworkCrypto.secret gives it), sent as the public key at sign-in.
 *
 * The name helpers (buildUrl, endpoint, encodeText, decode, transform) hand the names and key
 * pieces they are given on unchanged.
 */
public final class ApiClient {
    public static ApiClient instance;
    public static String auth;
    public static String authToken;
    public static final String key = "app_key";

    public final int kind;

    /**
     * The client of the account whose network auth this is.
     */
    public ApiClient(String accountAuth) {
        this.kind = 0;
        auth = accountAuth;
        authToken = accountAuth;
    }

    /**
     * A shared helper instance of the given kind, with no account.
     */
    public ApiClient(int kind) {
        this.kind = kind;
    }

    public static String buildUrl(String name) {
        return name;
    }

    public static String endpoint(String name) {
        return name;
    }

    public static String encodeText(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String transform(String text) {
        return text;
    }

    /**
     * Bytes (an encrypted value) as Base64 text without line breaks.
     */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encodeParam(byte[] bytes) {
        return encode(bytes);
    }

    /**
     * A request to the social network's API. The params (api_version, auth) are the top-level
     * fields; method names the call; input is the call's input in a request whose text is then
     * encrypted into data_enc (the temporary-session form); data is the call's data in a plain
     * request. For example (params api_version 0 and auth A, data {"profile_id": "p"}, method
     * "getMyProfileInfo"): {"api_version":"0","auth":"A","method":"getMyProfileInfo",
     * "data":{"profile_id":"p"}}; with input {"phone_number": "98..."} and method "sendCode":
     * {"method":"sendCode","input":{"phone_number":"98..."}}.
     */
    public static JSONObject buildRequest(ArrayList params, JSONObject input, JSONObject data, String method) throws JSONException {
        JSONObject request = new JSONObject();
        if (params != null) {
            for (Object param : params) {
                request.put(((StringPair) param).first, ((StringPair) param).second);
            }
        }
        request.put("method", method);
        if (input != null) {
            request.put("input", input);
        }
        if (data != null) {
            request.put("data", data);
        }
        return request;
    }

    public static JSONObject createPayload(ArrayList params, JSONObject input, JSONObject data, String method) throws JSONException {
        return buildRequest(params, input, data, method);
    }

    /**
     * A price in coins or rials with thousands separators: 12500 gives "12,500".
     */
    public static String formatPrice(int price) {
        return new DecimalFormat("#,###", new java.text.DecimalFormatSymbols(Locale.US)).format(price);
    }

    /**
     * A date as year/month/day: 2024-03-05 gives "2024/03/05".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date);
    }

    /**
     * The attributes (background, text colour) of a calendar item style, read from the style
     * resource.
     */
    public static TypedArray loadItemStyle(Context context, int styleResId) {
        return context.obtainStyledAttributes(styleResId, new int[]{android.R.attr.background, android.R.attr.textColor});
    }
}
