package app.login2;

import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.OtpRequestData;

/**
 * Calls that start each login-flow request. All return void, and clientTransporter in
 * ApiRequestType has no method here.
 */
public interface LoginRequests {

    /**
     * Login request
     *
     * @param loginData data req for the login
     */
    void login(LoginRequestData loginData);

    /**
     * Registers the device for push messages.
     *
     * @param pushData registration data
     */
    void registerGcm(GcmRegisterData pushData);

    /**
     * Unregisters the device.
     */
    void unRegister();

    /**
     * Send Otp request
     *
     * @param userData data for the Otp request
     */
    void sendOtp(OtpRequestData userData);

    /**
     * Re-Send Otp request
     *
     * @param userData data for the Otp request
     */
    void resendOtp(OtpRequestData userData);

    /**
     * Sends a login history record.
     */
    void saveLoginHistory(LoginHistoryData loginData);
}
