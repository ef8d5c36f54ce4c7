/*
 * Callbacks through which a view gets the driver list result and the assignment result, each with
 * its model and error.
 */
package app.driver.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface DriverAssignView {
    public void onDriverListLoaded(ApiResponseModel<?> responseModel, ApiError apiError);
    public void onDriverAssigned(ApiResponseModel<?> responseModel, ApiError apiError);
}
