package app.net;

import com.app.caferubika.models.StringPair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.callbacks.ListResultListener;
import app.core.PrefsStore;
import app.http.Response;
import app.http.ResponseBody;
import app.http.ResponseCallback;

/**
 * Sends one request to the social network's API. Built with a body and a ResponseCallback,
 * execute() (or send()) posts the body to url on a worker thread and hands the reply, or a
 * connection error, to the callback on that thread. Built with a ListResultListener, send() asks
 * for the current profile's info and the reply reaches the listener through ApiResponseHandler
 * kind 1 (the second argument, the account's token, is then kept in payload and not sent: the
 * network knows the profile by its id).
 *
 * The fixed addresses the code names (hosts under iranlms.ir, and the service's host) are used as
 * written, unless the system property "stubs.url" is set (e.g. "http://127.0.0.1:8091"): then such
 * an address goes to that base instead, with its host name kept as the first path segment.
 */
public final class ApiRequest {
    public static final String STUB_PROPERTY = "stubs.url";
    public static final String SERVICE_HOST = "service.example";
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network-request");
        thread.setDaemon(true);
        return thread;
    });

    public final String url;
    public final String payload;
    public final ResponseCallback callback;
    public final Object listener;

    public ApiRequest(String url, String payload, ResponseCallback callback) {
        this.url = url;
        this.payload = payload;
        this.callback = callback;
        this.listener = null;
    }

    public ApiRequest(String url, String token, ListResultListener listener) {
        this.url = url;
        this.payload = token;
        this.callback = null;
        this.listener = listener;
    }

    /**
     * Maps a fixed network or service address to the stand-ins when the setting is present; any other
     * address, and every address without the setting, is returned unchanged.
     */
    public static String resolve(String url) {
        String base = System.getProperty(STUB_PROPERTY);
        if (base == null || base.isEmpty() || url == null || !url.startsWith("https://")) {
            return url;
        }
        String rest = url.substring("https://".length());
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        if (!host.endsWith(".iranlms.ir") && !host.equals(SERVICE_HOST)) {
            return url;
        }
        String path = slash < 0 ? "/" : rest.substring(slash);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/" + host + path;
    }

    public final void execute() {
        final ResponseCallback callback = this.callback;
        final String target = resolve(url);
        final String body = payload;
        WORKERS.execute(() -> {
            Response response;
            try {
                response = post(target, body);
            } catch (IOException | RuntimeException e) {
                callback.notifyConnectionError();
                return;
            }
            try {
                callback.handleResponse(response);
            } catch (IOException e) {
                callback.notifyConnectionError();
            }
        });
    }

    /**
     * With a callback this is execute(). With a listener it builds the profile-info request for
     * the current profile and sends it.
     */
    public final void send() {
        if (callback != null) {
            execute();
            return;
        }
        String request = null;
        try {
            ArrayList<StringPair> arrayList = new ArrayList();
            arrayList.add(new StringPair("api_version", "0"));
            arrayList.add(new StringPair("auth", ApiClient.auth));
            request = String.valueOf(ApiClient.buildRequest(arrayList, null,
                    new JSONObject().put("profile_id", new PrefsStore().getPublicKey()),
                    "getMyProfileInfo"));
        } catch (JSONException unused) {
        }
        new ApiRequest(url, request, new ApiResponseHandler(1, this)).execute();
    }

    private static Response post(String target, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[8192];
                    int read;
                    while ((read = stream.read(chunk)) != -1) {
                        buffer.write(chunk, 0, read);
                    }
                }
            }
            return new Response(code, new ResponseBody(buffer.toByteArray()));
        } finally {
            connection.disconnect();
        }
    }
}
