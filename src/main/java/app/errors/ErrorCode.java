package app.errors;

/**
 * Codes that ApiClient sets on an error body from the server's error text.
 */
public enum ErrorCode {
    LOGIN_FAILED(401),
    INVALID_REFRESH_TOKEN(403);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
