package local;

import app.net.ApiRequest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * Part of the stand-ins: the one HTTP server on this machine (127.0.0.1, a free port) that both
 * the service and the network stand-ins answer on, each for the host names that the app's fixed
 * addresses name (ApiRequest.resolve keeps the host as the first path segment). While any
 * stand-in is mounted, the app's one setting (ApiRequest.STUB_PROPERTY) holds the server's
 * address; a request for a host that no stand-in answers is cut off, as a server that is down
 * would be.
 */
public final class LocalServer {
    private static HttpServer server;
    private static String url;
    private static final Map<String, HttpHandler> mounted = new HashMap<>();

    private LocalServer() {
    }

    /**
     * Answers the requests for host with handler (a name that starts with a dot stands for every
     * host under it); returns the server's address.
     */
    public static synchronized String mount(String host, HttpHandler handler) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", LocalServer::dispatch);
            // One thread: requests are answered one at a time, in the order they came.
            server.setExecutor(Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "stand-ins");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        mounted.put(host, handler);
        System.setProperty(ApiRequest.STUB_PROPERTY, url);
        return url;
    }

    /**
     * Takes a stand-in off; with none left the setting is cleared and the app's addresses stay
     * as the code names them.
     */
    public static synchronized void unmount(String host, HttpHandler handler) {
        mounted.remove(host, handler);
        if (mounted.isEmpty()) {
            System.clearProperty(ApiRequest.STUB_PROPERTY);
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int end = path.indexOf('/', 1);
        String host = end < 0 ? path.substring(1) : path.substring(1, end);
        HttpHandler handler = null;
        synchronized (LocalServer.class) {
            for (Map.Entry<String, HttpHandler> entry : mounted.entrySet()) {
                String name = entry.getKey();
                if (host.equals(name) || name.startsWith(".") && host.endsWith(name)) {
                    handler = entry.getValue();
                }
            }
        }
        if (handler == null) {
            // Unlike a server that is down, which refuses the connection, this one accepts it and
            // then closes it with no answer.
            exchange.close();
            return;
        }
        handler.handle(exchange);
    }
}
