/*
 * Receives the response or error of a scheduling request, such as the one SimTrackSaveHandler
 * sends.
 */
package api;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface ScheduleApiListener {
    void onScheduleResponse(ApiResponseModel<?> responseModel, ApiError error);
}
