/*
 * Starts driver API requests for a view and passes each response to the view callback that matches
 * the kind of request. Each call records the action first, then builds a new ApiClient with this
 * presenter as its listener. onResponse switches on the recorded field, so the callback used is
 * the one for the action set by the most recent call.
 */
package app.driver.ui;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;

import com.renlavel.gps.tracker.driver.DriverListAction;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;

import app.errors.ApiError;

public final class DriverAssignPresenter implements ApiResponseCallback<Object> {

    private DriverAssignView view;
    private DriverListAction action;

    public DriverAssignPresenter(DriverAssignView view){
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // Before any request has run, action is null and the response is ignored.
        if(null != action)
            switch (action){
                case getList:
                    view.onDriverListLoaded(apiResponseModel, apiError);
                    break;
                case assingDriver:
                    view.onDriverAssigned(apiResponseModel, apiError);
                    break;
            }

    }

    public void assignDriver(@NonNull DriverAssignData driverData){
        action = DriverListAction.assingDriver;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestDriverAssign(driverData);
    }
    public void loadDriverList(){
        action = DriverListAction.getList;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(this);
        apiClient.requestVersion();
    }
}
