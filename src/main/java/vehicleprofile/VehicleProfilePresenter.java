/*
 * Loads a vehicle's profile by its ouid or saves an edit. Each request gets a fresh ApiClient
 * whose listener captures the mode, so the answer is routed to the matching view method.
 */
package vehicleprofile;

import app.api.ApiClient;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;
import com.renlavel.gps.tracker.profile.ProfileViewMode;

/**
 * Loads one vehicle's profile and saves the edited one; ProfileViewMode tells the two answers apart.
 */
public final class VehicleProfilePresenter {

    private final VehicleProfileView view;

    public VehicleProfilePresenter(VehicleProfileView view) {
        this.view = view;
    }

    public void loadVehicleProfile(String ouid) {
        client(ProfileViewMode.vehicleProfile).requestByFilter(ouid);
    }

    public void updateVehicleProfile(VehicleProfileUpdate update) {
        client(ProfileViewMode.update).requestVehicleUpdate(update);
    }

    @SuppressWarnings("unchecked")
    private ApiClient client(ProfileViewMode mode) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener((response, error) -> {
            if (mode == ProfileViewMode.vehicleProfile) {
                // The load answer is passed on untyped, and the view reads the vehicle from the
                // envelope itself.
                view.onVehicleListLoaded(response, error);
            } else {
                // Unchecked cast through a wildcard, so the update answer matches the view's
                // VehicleData type.
                view.onVehicleUpdated((ApiResponseModel<VehicleData>) (ApiResponseModel<?>) response, error);
            }
        });
        return apiClient;
    }
}
