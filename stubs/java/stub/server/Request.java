/*
 * Stand-in for the tracking server's REST API: one incoming request as a handler sees it. Path
 * parameters ({id} in a route pattern), query parameters (repeatable, e.g. ouids=A&ouids=B), headers,
 * the JSON body, and the username the bearer token belongs to (null on public routes).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    private final String method;
    private final String path;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> query;
    private final Headers headers;
    private final String body;
    private final Gson gson;
    String user;

    Request(String method, String path, Map<String, String> pathParams, String rawQuery,
            Headers headers, String body, Gson gson) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
        this.gson = gson;
    }

    public String method() { return method; }

    /** Path relative to /gps/, e.g. "rest/v3/gcm/register". */
    public String path() { return path; }

    /** The authenticated username (set for routes that require a token). */
    public String user() { return user; }

    public String pathParam(String name) { return pathParams.get(name); }

    public String query(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public List<String> queryAll(String name) {
        List<String> v = query.get(name);
        return v == null ? Collections.emptyList() : Collections.unmodifiableList(v);
    }

    /** A query parameter that must be present and non-empty, else 400. */
    public String requireQuery(String name) {
        String v = query(name);
        if (v == null || v.isEmpty()) throw new ApiException(400, "Missing parameter: " + name);
        return v;
    }

    public String header(String name) { return headers.getFirst(name); }

    public String body() { return body; }

    /** The JSON body as a tree; 400 when it is missing or malformed. */
    public JsonElement json() {
        try {
            JsonElement e = JsonParser.parseString(body == null ? "" : body);
            if (e == null || e.isJsonNull()) throw new ApiException(400, "Request body required");
            return e;
        } catch (JsonParseException e) {
            throw new ApiException(400, "Malformed JSON body");
        }
    }

    /** The JSON body bound to a class; 400 when it is missing or malformed. */
    public <T> T json(Class<T> type) {
        try {
            return gson.fromJson(json(), type);
        } catch (JsonParseException e) {
            throw new ApiException(400, "Malformed JSON body");
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
