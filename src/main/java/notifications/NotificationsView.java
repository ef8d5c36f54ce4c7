package notifications;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Receives the notification list of one vehicle.
 */
public interface NotificationsView {
    void onNotificationsResponse(ApiResponseModel<?> model, ApiError error);
}
