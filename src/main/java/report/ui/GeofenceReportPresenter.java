/*
 * Sends a POI request through a new ApiClient per call and forwards the response and error,
 * unchanged, to the GeofenceReportView.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

public final class GeofenceReportPresenter implements ApiResponseCallback<Object> {
    private GeofenceReportView view;

    public GeofenceReportPresenter(GeofenceReportView view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        this.view.onGeofenceResponse(response, error);
    }

    public void requestPois(PoiRequestModel requestModel) {
        ApiClient client = new ApiClient();
        client.setListener(this);
        client.requestPoi(requestModel);
    }
}
