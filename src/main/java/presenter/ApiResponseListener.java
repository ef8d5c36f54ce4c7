package presenter;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Receives the answer of a request made by a presenter in this package.
 */
public interface ApiResponseListener {
    void onResponse(ApiResponseModel<?> responseModel, ApiError apiError);
}
