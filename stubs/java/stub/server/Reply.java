/*
 * Stand-in for the tracking server's REST API: what a handler may return when it wants to choose the
 * envelope's message. Returning any other object (or null) means "success" with that object as data.
 */
package stub.server;

public final class Reply {
    final Object data;
    final String message;

    private Reply(Object data, String message) {
        this.data = data;
        this.message = message;
    }

    public static Reply ok(Object data, String message) {
        return new Reply(data, message);
    }
}
