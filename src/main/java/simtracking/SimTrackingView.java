package simtracking;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Receives the SIM tracking report (its data is a SimTrackingData) together with any error from
 * the same request.
 */
public interface SimTrackingView {
    void onResponse(ApiResponseModel<?> apiResponse, ApiError error);
}
