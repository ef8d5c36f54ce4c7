/*
 * Requests the SIM tracking report and relays the answer to the view. No cast is needed, because
 * the view takes ApiResponseModel<?>, which accepts the Object-typed model as it is.
 */
package simtracking;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackingData;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class SimTrackingPresenter implements ApiResponseCallback<SimTrackingData> {
    private final SimTrackingView view;

    public SimTrackingPresenter(SimTrackingView simTrackingView) {
        this.view = simTrackingView;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        this.view.onResponse(apiResponseModel, apiError);
    }

    /** The SIM tracking report of the user's vehicles. */
    public void fetchSimTrackingReport() {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        // Each fetch uses a new client with this presenter as its listener.
        apiClient.requestSimTrackingReport();
    }
}
