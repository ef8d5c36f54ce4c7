/*
 * Callbacks through which a view gets a vehicle's driver list result and a driver removal result.
 */
package app.driver.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface VehicleDriverView {
    public void onVehicleDriversLoaded(ApiResponseModel<?> responseModel, ApiError apiError);
    public void onDriverRemoved(ApiResponseModel<?> responseModel, ApiError apiError);
}
