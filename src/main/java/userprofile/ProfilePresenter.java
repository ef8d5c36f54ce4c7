/*
 * Fetches or saves the user's profile. Each call builds a fresh ApiClient whose listener remembers
 * which request it belongs to, so the answer reaches the matching view method.
 */
package userprofile;

import app.api.ApiClient;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.profile.ProfileRequestType;

/**
 * Fetches and updates the signed-in user's profile; ProfileRequestType tells the two answers apart.
 */
public final class ProfilePresenter {

    private final ProfileView view;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    public void fetchProfile() {
        client(ProfileRequestType.profileDataGet).requestAll();
    }

    public void updateProfile(MyProfileData profileData) {
        client(ProfileRequestType.profiledataSubmit).requestProfileUpdate(profileData);
    }

    @SuppressWarnings("unchecked")
    private ApiClient client(ProfileRequestType type) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener((response, error) -> {
            // The double cast goes through a wildcard because ApiResponseModel<Object> cannot be
            // cast straight to ApiResponseModel<MyProfileData>; nothing checks the data's type
            // here.
            ApiResponseModel<MyProfileData> model = (ApiResponseModel<MyProfileData>) (ApiResponseModel<?>) response;
            if (type == ProfileRequestType.profileDataGet) {
                view.onProfileDataResponse(model, error);
            } else {
                view.onProfileUpdateResponse(model, error);
            }
        });
        return apiClient;
    }
}
