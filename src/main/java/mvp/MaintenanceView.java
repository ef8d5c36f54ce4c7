package mvp;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Results of the maintenance-alert requests: the list, a save or delete that went through (or a
 * failed save), and a failed delete.
 */
public interface MaintenanceView {
    void onAlertsLoaded(ApiResponseModel<?> response, ApiError error);

    void onApiResponse(ApiResponseModel<?> response, ApiError error);

    void onApiError(ApiResponseModel<?> response, ApiError error);
}
