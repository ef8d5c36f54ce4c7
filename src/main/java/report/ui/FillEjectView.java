/*
 * Callback with one method for fill responses and one for eject responses, each given the response
 * model and error.
 */
package report.ui;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface FillEjectView {
    void onEjectResponse(ApiResponseModel<?> response, ApiError error);

    void onFillResponse(ApiResponseModel<?> response, ApiError error);
}
