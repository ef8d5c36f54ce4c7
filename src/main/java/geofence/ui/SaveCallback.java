/*
 * Sends the built geofence through its own ApiClient and passes back only the error, which is null
 * when the save succeeds.
 */
package geofence.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;
import app.errors.ApiError;

/**
 * Saves the geofence the editor built and tells the view how it went.
 */
public final class SaveCallback implements ApiResponseCallback<Object> {
    private final GeofenceView view;

    public SaveCallback(GeofenceView view) {
        this.view = view;
    }

    /**
     * Each save makes a fresh client with this object as its listener, so the answer returns to
     * onResponse.
     */
    public void onSaved(GeoDetailData geoDetailData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestGeoDetail(geoDetailData);
    }

    @Override
    public void onResponse(ApiResponseModel<Object> response, ApiError error) {
        view.onSaveSuccess(error);
    }
}
