package geofence;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Loads the geofence list and hands the response and error to the view as they came.
 */
public final class GeofenceNameListPresenter implements ApiResponseCallback<Object> {
    private final GeofenceListView view;

    public GeofenceNameListPresenter(GeofenceListView view) {
        this.view = view;
    }

    public void loadGeofences() {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestDefault();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        // The service answers this call with a list of GeoDetailData in data.
        view.onResult((ApiResponseModel) response, error);
    }
}
