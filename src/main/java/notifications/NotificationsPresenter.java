/*
 * Makes one ApiClient per fetch with this presenter as its listener, and hands the answer and any
 * error to the view unchanged.
 */
package notifications;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Loads the notifications of one vehicle (getNotifications, the vehicle in the ouid header).
 */
public final class NotificationsPresenter implements ApiResponseCallback<Object> {
    private final NotificationsView view;

    public NotificationsPresenter(NotificationsView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        view.onNotificationsResponse(response, error);
    }

    /**
     * Each call starts its own request with its own client; the vehicle id goes to requestByName.
     */
    public void fetchNotifications(String vehicleId) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestByName(vehicleId);
    }
}
