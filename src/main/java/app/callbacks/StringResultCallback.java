package app.callbacks;

import app.errors.ApiError;

/**
 * Callback used to deliver an error together with a string result.
 */
public interface StringResultCallback {

    /**
     * Invoked when the operation completes.
     *
     * @param error  the error details
     * @param result the resulting string
     */
    void onResult(ApiError error, String result);
}
