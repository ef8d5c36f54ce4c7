/*
 * Callback contract for login-related API results: one method per request kind, each given the
 * response model together with an ApiError for that call.
 */
package app.login2;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.errors.ApiError;

public interface ApiResponseListener {
    void onLoginResponse(ApiResponseModel<?> responseModel, ApiError error);

    void onGcmResponse(ApiResponseModel<?> responseModel, ApiError error);

    void onUnRegisterResponse(ApiResponseModel<?> responseModel, ApiError error);

    void onOtpSendResponse(ApiResponseModel<?> responseModel, ApiError error);

    void onOtpResendResponse(ApiResponseModel<?> responseModel, ApiError error);

    void onLoginHistoryResponse(ApiResponseModel<?> responseModel, ApiError error);
}
