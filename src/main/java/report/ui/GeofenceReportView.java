/*
 * Callback receiving the response model and error from the geofence presenter.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface GeofenceReportView {
    void onGeofenceResponse(ApiResponseModel<?> response, ApiError error);
}
