/*
 * Sends add or edit driver requests for a view and hands each response to the matching view
 * callback. Each call stores the form mode in apiType, then builds a new ApiClient that reports
 * back to this presenter. onResponse compares that stored mode when the answer arrives.
 */
package app.driver.ui;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;

import com.renlavel.gps.tracker.driver.DriverFormMode;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;

import app.errors.ApiError;

public final class DriverDataPresenter implements ApiResponseCallback<Object> {

    private DriverDataView view;
    private DriverFormMode apiType;

    public DriverDataPresenter(DriverDataView view){
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // The two checks exclude each other. If no request has run, apiType is null and neither
        // callback fires.
        if(apiType == DriverFormMode.edit)
            view.onDriverEdited(apiResponseModel, apiError);
        if(apiType == DriverFormMode.add)
            view.onDriverAdded(apiResponseModel, apiError);
    }

    public void addDriver(@NonNull DriverData driverData){
        apiType = DriverFormMode.add;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestDriverUpdate(driverData);
    }
    public void editDriver(@NonNull DriverData driverData){
        apiType = DriverFormMode.edit;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestDriverQuery(driverData);
    }
}
