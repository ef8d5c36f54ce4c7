package app.driver.ui;

import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.callbacks.ApiResponseCallback;

import com.renlavel.gps.tracker.driver.DriverAssignAction;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public final class VehicleDriverPresenter implements ApiResponseCallback<Object> {

    private VehicleDriverView view;
    /**
     * Last requested action; the listener made for that request keeps it, and it picks the
     * callback for that request's response.
     */
    private DriverAssignAction action;

    public VehicleDriverPresenter(VehicleDriverView view){
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel<Object> apiResponseModel, ApiError apiError) {
        // Responses that arrive while no action is set are ignored.
        if(null != action){
            switch (action){
                case vehicleDriver:
                    view.onVehicleDriversLoaded(apiResponseModel, apiError);
                    break;
                case remove:
                    view.onDriverRemoved(apiResponseModel, apiError);
                    break;

            }
        }
    }

    public void assignVehicleDriver(@NonNull String vehicleOuid){
        // Set before the request so its response goes to onVehicleDriversLoaded.
        action = DriverAssignAction.vehicleDriver;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(requestListener());
        apiClient.requestByCode(vehicleOuid);
    }


    public void removeVehicleDriver(@NonNull String vehicleOuid, @NonNull String driverOuid){
        // Set before the request so its response goes to onDriverRemoved. A response still pending
        // from an earlier request keeps its own routing.
        action = DriverAssignAction.remove;
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(requestListener());
        apiClient.requestByText(vehicleOuid, driverOuid);
    }

    /** A copy that keeps the action just set, so a later request can't reroute this one's answer. */
    private VehicleDriverPresenter requestListener(){
        VehicleDriverPresenter listener = new VehicleDriverPresenter(view);
        listener.action = action;
        return listener;
    }
    
}
