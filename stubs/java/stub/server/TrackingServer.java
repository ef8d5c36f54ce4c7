/*
 * Stand-in for the tracking server's REST API (the server the app's app/api/ApiService talks to under a
 * base URL ending in /gps/). The real server can't be had here, so this small HTTP server answers on
 * loopback from data it keeps: seeded from stubs/data/seed.json, changed in memory by the requests.
 * No canned answers. Plain JDK com.sun.net.httpserver plus Gson.
 *
 * Envelope: success = HTTP 200 with the app's ApiResponseModel {status:"success", code:200, message, data}.
 * Failure = non-2xx with {code, message}. A route table maps method + path pattern ({name} = a path
 * parameter) to a handler. To add endpoints: write a class like LoginEndpoints with a static
 * register(TrackingServer) that calls route(...) (token required) or publicRoute(...), and call it from
 * the constructor. A handler reads Request (pathParam, query/queryAll, header, json) and returns the
 * data (or Reply.ok(data, message)); it throws ApiException(status, message) to fail.
 *
 * Standalone: java -cp <classes>:<gson.jar> stub.server.TrackingServer [port] [seed.json]
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrackingServer {

    /** Answers one route. Returns the envelope's data (or a Reply, or an image's bytes sent as they are); throws ApiException to fail. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsToken;
        final Handler handler;

        Route(String method, String pattern, boolean needsToken, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.needsToken = needsToken;
            this.handler = handler;
        }

        /** Path parameters when the path fits this pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) return null;
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public static final Path DEFAULT_SEED = Path.of("stubs", "data", "seed.json");
    static final String PREFIX = "/gps/";

    private final int requestedPort;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean log;

    /** Port 0 = ephemeral; seed from stubs/data/seed.json under the working directory. */
    public TrackingServer(int port) throws IOException {
        this(port, DEFAULT_SEED);
    }

    public TrackingServer(int port, Path seedFile) throws IOException {
        this.requestedPort = port;
        this.store = new Store(seedFile, gson);
        LoginEndpoints.register(this);
        AnnouncementEndpoints.register(this);
        VehicleEndpoints.register(this);
        MapsEndpoints.register(this);
        ProfileEndpoints.register(this);
        TicketsEndpoints.register(this);
        DriverEndpoints.register(this);
        ReportEndpoints.register(this);
        SummaryEndpoints.register(this);
    }

    // ---- route table

    /** A route that needs "Authorization: Bearer <token>" of an issued token; request.user() is set. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** A route anyone may call (sign-in, public/...). */
    public void publicRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    // ---- lifecycle

    public synchronized void start() throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tracking-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public synchronized int getPort() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/gps/" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    // ---- test hooks

    public Store store() {
        return store;
    }

    /** The last one-time code made for the user (no SMS can be sent), or null. */
    public String lastOtp(String username) {
        return store.lastOtp(username);
    }

    /** Print one line per request to stdout. */
    public void setLogging(boolean on) {
        this.log = on;
    }

    Gson gson() {
        return gson;
    }

    // ---- dispatch

    private void serve(HttpExchange ex) throws IOException {
        int status;
        Object body;
        String method = ex.getRequestMethod();
        String fullPath = ex.getRequestURI().getPath();
        try {
            String reqBody;
            try (InputStream in = ex.getRequestBody()) {
                reqBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            body = dispatch(method, fullPath, ex, reqBody);
            status = 200;
        } catch (ApiException e) {
            status = e.status;
            body = e.body != null ? e.body : error(e.status, e.getMessage());
        } catch (Exception e) {
            status = 500;
            body = error(500, "Internal error: " + e);
        }
        boolean raw = body instanceof byte[];
        byte[] out = raw ? (byte[]) body : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (log) System.out.println("[tracking-server] " + method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", raw ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(String method, String fullPath, HttpExchange ex, String reqBody) throws Exception {
        if (fullPath == null || !fullPath.startsWith(PREFIX)) throw new ApiException(404, "Not found: " + fullPath);
        String path = fullPath.substring(PREFIX.length());
        String[] segs = path.split("/");
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = r.match(segs);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equalsIgnoreCase(method)) continue;
            Request req = new Request(method, path, params, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), reqBody, gson);
            if (r.needsToken) req.user = authenticate(ex.getRequestHeaders().getFirst("Authorization"));
            Object result = r.handler.handle(req);
            if (result instanceof byte[]) return result;
            Reply reply = result instanceof Reply ? (Reply) result : Reply.ok(result, "Success");
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("status", "success");
            env.put("code", 200);
            env.put("message", reply.message);
            env.put("data", reply.data);
            env.putAll(reply.extra);
            return env;
        }
        if (pathKnown) throw new ApiException(405, "Method " + method + " not allowed on " + path);
        throw new ApiException(404, "Not found: " + path);
    }

    private String authenticate(String authorization) {
        String token = null;
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = authorization.substring(7).trim();
        }
        String user = store.userForToken(token);
        if (user == null) {
            if (token == null || token.isEmpty()) {
                throw new ApiException(401, "Full authentication is required to access this resource");
            }
            throw LoginEndpoints.oauthError(401, "invalid_token", "Invalid or expired access token");
        }
        return user;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Path.of(args[1]) : DEFAULT_SEED;
        TrackingServer s = new TrackingServer(port, seed);
        s.setLogging(true);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[tracking-server] listening at " + s.getBaseUrl());
        Thread.currentThread().join();
    }
}
