/*
 * Hears SettingsPresenter's three answers, push registration, push unregistration and the password
 * change, each with its error.
 */
package presentation;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface SettingsView {
    void onNotificationEnabled(ApiResponseModel<?> data, ApiError err);

    void onNotificationDisabled(ApiResponseModel<?> data, ApiError err);

    void onPasswordChanged(ApiResponseModel<?> data, ApiError err);
}
