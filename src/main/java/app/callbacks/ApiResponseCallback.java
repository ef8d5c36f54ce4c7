package app.callbacks;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Callback used to deliver the result of an API call.
 */
public interface ApiResponseCallback<T> {

    /**
     * Invoked when the API call completes.
     *
     * @param response the response model
     * @param error    the error details
     */
    void onResponse(ApiResponseModel<Object> response, ApiError error);
}
