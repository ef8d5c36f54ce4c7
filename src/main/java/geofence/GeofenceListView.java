package geofence;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import java.util.List;

import app.errors.ApiError;

/**
 * Hears the user's geofences as the server lists them.
 */
public interface GeofenceListView {
    void onResult(ApiResponseModel<List<GeoDetailData>> response, ApiError error);
}
