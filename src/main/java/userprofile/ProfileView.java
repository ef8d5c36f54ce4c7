/*
 * Receives the profile as fetched or as saved, each with any error from that same request.
 */
package userprofile;

import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

import app.errors.ApiError;

public interface ProfileView {
    void onProfileDataResponse(ApiResponseModel<MyProfileData> responseData, ApiError error);

    void onProfileUpdateResponse(ApiResponseModel<MyProfileData> responseData, ApiError error);
}
