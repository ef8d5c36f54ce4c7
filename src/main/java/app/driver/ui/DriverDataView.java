/*
 * Callbacks through which a view learns the outcome of an edit or an add driver request.
 */
package app.driver.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface DriverDataView {
    public void onDriverEdited(ApiResponseModel<?> responseModel, ApiError apiError);
    public void onDriverAdded(ApiResponseModel<?> responseModel, ApiError apiError);
}
