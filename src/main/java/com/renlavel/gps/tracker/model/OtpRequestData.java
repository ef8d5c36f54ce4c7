/*
 * Carries a username, a mobile number and an OTP. The OTP has only a setter and the mobile number
 * only a getter, so mobileNumber stays null unless filled from outside this class.
 */
package com.renlavel.gps.tracker.model;

/**
 * OTP request and check body.
 */
public final class OtpRequestData {
    private String username;
    private String mobileNumber;
    private String otp;

    public final String getUsername() {
        return this.username;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }
}
