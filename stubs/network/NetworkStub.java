package network;

import app.net.NetworkCrypto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

import local.LocalServer;

/**
 * Stand-in for the social network's API: a small HTTP server on this machine (127.0.0.1, a free
 * port) in the app's JVM, speaking the envelope that ApiClient.buildRequest builds.
 *
 * A request is {"tmp_session", "api_version", "data_enc"}, where data_enc is the call {"method",
 * "input"} encrypted by app.net.NetworkCrypto with the temporary session (the stand-in opens it
 * with the same class and key), or an auth request {"api_version", "auth", "method", "data"} (its
 * call in data_enc instead, encrypted with the auth, is read the same way). The method named is
 * looked up among the registered ones and gets the call's data (or input); its answer {"status",
 * "status_det", "data"} goes back as it is to an auth request, and as {"data_enc": ...},
 * encrypted with the session, to a temporary-session request. GET /media/NAME.png answers a
 * small picture.
 *
 * start() mounts it on the stand-ins' one local server (LocalServer) for every host under
 * iranlms.ir, so that the app's setting sends the fixed network addresses it names here; stop()
 * takes it off. Other areas add
 * methods with register(name, method), working on state (NetworkState) under the stand-in's lock.
 */
public final class NetworkStub {

    /**
     * One method of the API: answers a call, usually with ok(data) or error(status, det).
     */
    public interface Method {
        JSONObject call(Call call) throws Exception;
    }

    /**
     * A decrypted call: its method and input, the auth or temporary session it came with, and
     * the account that auth belongs to (null if none), and the stand-in's state.
     */
    public static final class Call {
        public final NetworkState state;
        public final String method;
        public final JSONObject input;
        public final String auth;
        public final String tmpSession;
        public final NetworkState.Account account;

        Call(NetworkState state, String method, JSONObject input, String auth, String tmpSession, NetworkState.Account account) {
            this.state = state;
            this.method = method;
            this.input = input;
            this.auth = auth;
            this.tmpSession = tmpSession;
            this.account = account;
        }
    }

    private static NetworkStub current;

    public final NetworkState state = new NetworkState();
    private final Map<String, Method> methods = new ConcurrentHashMap<>();
    /** The network's hosts: every host under iranlms.ir. */
    private static final String HOSTS = ".iranlms.ir";
    private final HttpHandler handler = this::handle;
    public String url;

    /**
     * Starts a stand-in with the core methods and the demo data (NetworkMethods.seed).
     */
    public static synchronized NetworkStub start() throws IOException {
        return start(true);
    }

    /**
     * Starts a stand-in with the core methods, seeded with the demo data or empty; it becomes
     * current() and the app's fixed network addresses point at it. A running one is stopped first.
     */
    public static synchronized NetworkStub start(boolean seed) throws IOException {
        if (current != null) {
            current.stop();
        }
        NetworkStub stub = new NetworkStub();
        stub.url = LocalServer.mount(HOSTS, stub.handler);
        stub.state.baseUrl = stub.url + "/media.iranlms.ir";
        NetworkMethods.register(stub);
        if (seed) {
            NetworkMethods.seed(stub.state);
        }
        current = stub;
        return stub;
    }

    /**
     * The running stand-in, or null.
     */
    public static synchronized NetworkStub current() {
        return current;
    }

    public final void register(String name, Method method) {
        methods.put(name, method);
    }

    public final void stop() {
        synchronized (NetworkStub.class) {
            if (current == this) {
                current = null;
            }
        }
        LocalServer.unmount(HOSTS, handler);
    }

    public static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("status", "OK").put("status_det", "OK").put("data", data);
    }

    public static JSONObject error(String status, String statusDet) throws JSONException {
        return new JSONObject().put("status", status).put("status_det", statusDet);
    }

    /**
     * Answers one call given as the envelope text; the reply text as the app receives it.
     */
    public final String answer(String body) throws JSONException {
        JSONObject envelope = new JSONObject(body);
        boolean temporary = envelope.has("tmp_session");
        String key = temporary ? envelope.getString("tmp_session") : envelope.has("auth") ? envelope.getString("auth") : null;
        JSONObject reply;
        try {
            // An encrypted call is opened with its session or auth; a plain one is the envelope.
            JSONObject call = envelope.has("data_enc") ? new JSONObject(NetworkCrypto.decrypt(envelope.getString("data_enc"), key)) : envelope;
            JSONObject input = call.optJSONObject("data") != null ? call.getJSONObject("data")
                    : call.optJSONObject("input") != null ? call.getJSONObject("input") : new JSONObject();
            Method method = methods.get(call.getString("method"));
            if (method == null) {
                reply = error("ERROR_ACTION", "INVALID_METHOD");
            } else {
                synchronized (state) {
                    NetworkState.Account account = temporary || key == null ? null : state.accountsByAuth.get(key);
                    reply = method.call(new Call(state, call.getString("method"), input, temporary ? null : key, temporary ? key : null, account));
                }
            }
        } catch (JSONException e) {
            // A body that does not open with its key, or a call without its fields.
            reply = error("ERROR_GENERIC", "INVALID_INPUT");
        } catch (Exception e) {
            reply = error("ERROR_GENERIC", "SERVER_ERROR");
        }
        if (temporary) {
            return new JSONObject().put("data_enc", NetworkCrypto.encrypt(reply.toString(), key)).toString();
        }
        return reply.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        String type;
        int code = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.contains("/media/")) {
                out = picture(path);
                type = "image/png";
            } else {
                out = answer(readAll(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        } catch (JSONException e) {
            out = "{}".getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            code = 400;
        }
        if (current() != this) {
            // Stopped while answering: the connection drops, as with a server that went down.
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * A 96-pixel square in a colour taken from the name, so each profile and post looks its own.
     */
    private static byte[] picture(String name) throws IOException {
        // Any GET with /media/ in its path gets a generated one-colour square, for any name and at
        // one size, where the network serves the stored picture.
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
