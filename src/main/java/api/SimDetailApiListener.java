/*
 * Single callback taking a response model of any payload type and an error.
 */
package api;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface SimDetailApiListener {
    void onSimDetailResponse(ApiResponseModel<?> responseModel, ApiError error);
}
