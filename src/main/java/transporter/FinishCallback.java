package transporter;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

/**
 * Hears the transporter's subscription check, and the end of the session that a closed
 * subscription brings.
 */
public interface FinishCallback {
    void onFinished();

    void onSubscriptionsLoaded(ApiResponseModel<?> model, ApiError error);
}
