package vehicleprofile;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;

import app.errors.ApiError;

public interface VehicleProfileView {
    /** The selected vehicle, in the envelope's vehicleDataList. */
    void onVehicleListLoaded(ApiResponseModel<?> response, ApiError error);

    /** The vehicle as saved. */
    void onVehicleUpdated(ApiResponseModel<VehicleData> response, ApiError error);
}
