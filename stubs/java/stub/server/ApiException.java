/*
 * Stand-in for the tracking server's REST API: a failure a handler throws. The server turns it into a
 * non-2xx reply whose body is {code, message} (the app's APIErrorModel without an "error" field), or, when
 * a body is given, into exactly that body (the OAuth2-style replies carry "error").
 */
package stub.server;

import java.util.Map;

public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final Map<String, Object> body;

    public ApiException(int status, String message) {
        this(status, message, null);
    }

    public ApiException(int status, String message, Map<String, Object> body) {
        super(message);
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }
}
