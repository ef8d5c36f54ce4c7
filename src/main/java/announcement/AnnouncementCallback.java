/*
 * Receives announcement request results, either a string response or announcement data, each
 * paired with an ApiError that may be null.
 */
package announcement;

import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface AnnouncementCallback {
    void onStringResult(ApiResponseModel<String> responseModel, ApiError error);

    void onAnnouncementResult(ApiResponseModel<AnnouncementData> model, ApiError error);
}
