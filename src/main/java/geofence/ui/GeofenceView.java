package geofence.ui;

import app.errors.ApiError;

/**
 * Hears how saving a geofence went: the error, or null once saved.
 */
public interface GeofenceView {
    void onSaveSuccess(ApiError apiError);
}
