package app.errors;

import com.renlavel.gps.tracker.model.APIErrorModel;

/**
 * The outcome of a failed request: the throwable of a network failure, or the error body the
 * server sent. One of the two is normally set.
 */
public final class ApiError {
    private final Throwable cause;
    private final APIErrorModel errorModel;

    public ApiError(Throwable cause, APIErrorModel errorModel) {
        this.cause = cause;
        this.errorModel = errorModel;
    }

    public final Throwable getCause() {
        return this.cause;
    }

    public final APIErrorModel getErrorModel() {
        return this.errorModel;
    }
}
