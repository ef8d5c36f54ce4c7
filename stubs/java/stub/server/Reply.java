/*
 * Stand-in for the tracking server's REST API: what a handler may return when it wants to choose the
 * envelope's message, or add the envelope's named lists (e.g. vehicleDataList). Returning any other
 * object (or null) means "success" with that object as data.
 */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    final Object data;
    final String message;
    final Map<String, Object> extra = new LinkedHashMap<>();

    private Reply(Object data, String message) {
        this.data = data;
        this.message = message;
    }

    public static Reply ok(Object data, String message) {
        return new Reply(data, message);
    }

    /** Adds a named field to the envelope beside data. */
    public Reply with(String name, Object value) {
        extra.put(name, value);
        return this;
    }
}
