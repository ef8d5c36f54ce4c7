package transporter;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Checks a transporter's subscriptions when the home opens; the callback hears the ones that are
 * due or closed.
 */
public final class TransporterTracker implements ApiResponseCallback<Object> {
    private final FinishCallback callback;

    public TransporterTracker(FinishCallback callback) {
        this.callback = callback;
    }

    public final void start() {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestList();
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        callback.onSubscriptionsLoaded(response, error);
    }
}
