/*
 * Login record holding a username, a cookies flag and the device's model and mobile numbers. Only
 * the username can be read back through this class; the other fields have setters only.
 */
package com.renlavel.gps.tracker.model;

/**
 * Login record sent to the server after a successful OTP check.
 */
public final class LoginHistoryData {
    private String username;
    /**
     * A primitive boolean, so it is false until setCookies is called.
     */
    private boolean cookies;
    private String deviceModelNumber;
    private String deviceMobileNumber;

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setCookies(boolean cookies) {
        this.cookies = cookies;
    }

    public final void setDeviceModelNumber(String deviceModelNumber) {
        this.deviceModelNumber = deviceModelNumber;
    }

    public final void setDeviceMobileNumber(String deviceMobileNumber) {
        this.deviceMobileNumber = deviceMobileNumber;
    }
}
