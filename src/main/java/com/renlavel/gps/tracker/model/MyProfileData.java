/*
 * The user's name, email, mobile number and address as four strings. Each has a getter and setter
 * with no format checks, so an invalid email or mobile number is stored exactly as given.
 */
package com.renlavel.gps.tracker.model;

/**
 * The user's profile.
 */
public final class MyProfileData {
    private String myProfileName;
    private String myProfileEmailId;
    /**
     * Held as a string rather than a number, so leading zeros and a plus sign are kept.
     */
    private String myProfileMobileNumber;
    private String myProfileAddress;

    public final String getMyProfileName() {
        return this.myProfileName;
    }

    public final String getMyProfileEmailId() {
        return this.myProfileEmailId;
    }

    public final String getMyProfileMobileNumber() {
        return this.myProfileMobileNumber;
    }

    public final String getMyProfileAddress() {
        return this.myProfileAddress;
    }

    public final void setMyProfileName(String myProfileName) {
        this.myProfileName = myProfileName;
    }

    public final void setMyProfileEmailId(String myProfileEmailId) {
        this.myProfileEmailId = myProfileEmailId;
    }

    public final void setMyProfileMobileNumber(String myProfileMobileNumber) {
        this.myProfileMobileNumber = myProfileMobileNumber;
    }

    public final void setMyProfileAddress(String myProfileAddress) {
        this.myProfileAddress = myProfileAddress;
    }
}
