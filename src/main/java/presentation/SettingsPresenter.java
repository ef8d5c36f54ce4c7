package presentation;

import app.api.ApiClient;

import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.PasswordData;

/**
 * The settings that go through the server: push notifications on (register this device's token)
 * or off (unregister the device), and the password change.
 */
public final class SettingsPresenter {

    private final SettingsView view;

    public SettingsPresenter(SettingsView view) {
        this.view = view;
    }

    public void registerFcmToken(String token, String deviceId) {
        GcmRegisterData data = new GcmRegisterData();
        data.setDeviceId(deviceId);
        data.setGcmKey(token);
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(view::onNotificationEnabled);
        apiClient.requestPushRegister(data);
    }

    public void unregisterFcmToken(String deviceId) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(view::onNotificationDisabled);
        apiClient.requestByAddress(deviceId);
    }

    public void changePassword(PasswordData passwordData) {
        ApiClient apiClient = new ApiClient();
        apiClient.setListener(view::onPasswordChanged);
        apiClient.requestPasswordChange(passwordData);
    }
}
