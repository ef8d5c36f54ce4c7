package app.sensor;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Receives the answer to a sensor-mode update.
 */
public interface ApiResponseView {
    void onApiResponse(ApiResponseModel<?> apiResponseModel, ApiError apiError);
}
