package app.presenter;

import app.errors.ApiError;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Hears the answer to a sensor-mode change (park, panic) that Presenter sent.
 */
public interface PresenterView {
    void onResponseError(ApiResponseModel<?> response, ApiError error);
}
