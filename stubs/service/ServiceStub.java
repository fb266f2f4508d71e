package service;

import android.util.Base64;

import app.api.ApiClient;
import app.net2.ApiKeys;
import app.net.ApiRequest;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;

import local.LocalServer;
import com.bumptech.glide.d_2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own service: a small HTTP server on this machine (127.0.0.1, a free
 * port) in the app's JVM.
 *
 * A request is what HeaderedRequest sends: a POST to the service address plus the endpoint name
 * (as the code passes it), its body the parameters as JSON, encrypted with AES/CBC (zero IV) under
 * the key ApiKeys.apiKey holds and Base64-encoded, and its headers (X-Token: the session token,
 * X-Client, X-Language ...). The stand-in opens the body with the app's own d_2.s and routes it by
 * the endpoint name to the handler registered under that name. The answer, {"status": "ok", ...}
 * or {"status": "error", "message": ...}, goes back encrypted the same way, which is how the
 * reply path (EncryptedJsonRequest, d_2.s, DispatchTask) reads it. A handler that needs the
 * account answers "login_required" for a token that names none (call.account()).
 *
 * start() mounts it on the stand-ins' one local server (LocalServer) for the service's host; while
 * it is mounted the app's setting sends the requests to its fixed service address here
 * (EncryptedJsonRequest.getUrl); stop() takes it off. Areas add handlers with route(name, handler), one line each in
 * registerAreas(), working on state (ServiceState) under the stand-in's lock.
 */
public final class ServiceStub {
    /**
     * Answers one request, usually with ok(fields) or error(message).
     */
    public interface Handler {
        JSONObject handle(Call call) throws Exception;
    }

    /**
     * Thrown by call.account() when the token names no account; answered "login_required".
     */
    public static final class LoginRequired extends Exception {
    }

    /**
     * One opened request: the endpoint name, its parameters, its headers, the token it came with
     * (X-Token, else u_token) and the stand-in's state.
     */
    public static final class Call {
        public final ServiceState state;
        public final String name;
        public final JSONObject params;
        public final Map<String, String> headers;
        public final String token;

        Call(ServiceState state, String name, JSONObject params, Map<String, String> headers) {
            this.state = state;
            this.name = name;
            this.params = params;
            this.headers = headers;
            String header = headers.get("X-Token");
            this.token = header != null && !header.isEmpty() ? header : params.optString("u_token", "");
        }

        /**
         * The account the token names; LoginRequired (answered "login_required") when none.
         */
        public final ServiceState.Account account() throws LoginRequired {
            ServiceState.Account account = state.account(token);
            if (account == null) {
                throw new LoginRequired();
            }
            return account;
        }

        public final String param(String name) {
            return params.optString(name, "");
        }

        /**
         * A parameter the app encrypted with the first entry of R.array.keys (SessionUtils.encrypt
         * and ApiClient.encode: order_id, referral_code), opened again.
         */
        public final String openParam(String name) throws Exception {
            String key = ApiClient.decode(Application.instance.getResources().getStringArray(R.array.keys)[0]);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.decode(param(name), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        }
    }

    private static ServiceStub current;

    public final ServiceState state = new ServiceState();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final HttpHandler handler = this::handle;
    public String url;

    /**
     * Starts a stand-in with the handlers and the demo data (CoreHandlers.seed).
     */
    public static synchronized ServiceStub start() throws IOException {
        return start(true);
    }

    /**
     * Starts a stand-in with every handler, seeded with the demo data or empty; it becomes
     * current() and the app's service address points at it. A running one is stopped first.
     */
    public static synchronized ServiceStub start(boolean seed) throws IOException {
        if (current != null) {
            current.stop();
        }
        ServiceStub stub = new ServiceStub();
        stub.url = LocalServer.mount(ApiRequest.SERVICE_HOST, stub.handler) + "/" + ApiRequest.SERVICE_HOST + "/api/v1/";
        current = stub;
        CoreHandlers.register();
        registerAreas();
        if (seed) {
            try {
                CoreHandlers.seed(stub.state);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        return stub;
    }

    /**
     * The handlers of the other areas: one line each, e.g. ShopHandlers.register().
     */
    private static void registerAreas() {
        ShopHandlers.register();
        HomeHandlers.register();
        CoinHandlers.register();
        OrderHandlers.register();
    }

    /**
     * The running stand-in, or null.
     */
    public static synchronized ServiceStub current() {
        return current;
    }

    /**
     * Registers handler under the endpoint name (as the code passes it) on the running stand-in.
     */
    public static void route(String name, Handler handler) {
        current.handlers.put(name, handler);
    }

    /**
     * The running stand-in's state.
     */
    public static ServiceState state() {
        return current.state;
    }

    public final void stop() {
        synchronized (ServiceStub.class) {
            if (current == this) {
                current = null;
            }
        }
        LocalServer.unmount(ApiRequest.SERVICE_HOST, handler);
    }

    public static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    /**
     * fields with "status": "ok" added.
     */
    public static JSONObject ok(JSONObject fields) throws JSONException {
        return fields.put("status", "ok");
    }

    /**
     * A refusal; message is a code the app tests ("login_required", "server_connection") or a
     * text it shows.
     */
    public static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("status", "error").put("message", message);
    }

    /**
     * Answers one request given as its endpoint name, opened body and headers.
     */
    public final JSONObject answer(String name, JSONObject params, Map<String, String> headers) throws JSONException {
        Handler handler = handlers.get(name);
        if (handler == null) {
            return error("not found");
        }
        synchronized (state) {
            try {
                return handler.handle(new Call(state, name, params, headers));
            } catch (LoginRequired e) {
                return error("login_required");
            } catch (JSONException e) {
                return error("invalid request");
            } catch (Exception e) {
                return error("server_connection");
            }
        }
    }

    /**
     * Text sealed as the app's service seals it: AES/CBC, zero IV, PKCS5 padding, under the key
     * that ApiKeys.apiKey holds in Base64; Base64 without line breaks.
     */
    public static String seal(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(ApiKeys.apiKey, Base64.NO_WRAP), "AES"), new IvParameterSpec(new byte[16]));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out;
        try {
            if (state.outage) {
                code = 503;
                out = new byte[0];
            } else {
                String path = exchange.getRequestURI().getRawPath();
                String name = path.substring(path.indexOf("/api/v1/") + "/api/v1/".length());
                JSONObject params = new JSONObject(d_2.s(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                Map<String, String> headers = new HashMap<>();
                for (String header : exchange.getRequestHeaders().keySet()) {
                    headers.put(canonical(header), exchange.getRequestHeaders().getFirst(header));
                }
                out = seal(answer(name, params, headers).toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // A body that does not open with the app's key, or no body at all.
            code = 400;
            out = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /**
     * X-TOKEN, x-token and X-Token all read as X-Token.
     */
    private static String canonical(String header) {
        StringBuilder name = new StringBuilder();
        boolean upper = true;
        for (char c : header.toCharArray()) {
            name.append(upper ? Character.toUpperCase(c) : Character.toLowerCase(c));
            upper = c == '-';
        }
        return name.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }
}
