package com.renlavel.gps.tracker.model;

/**
 * Details of the logged-in client, kept as JSON in AppPreferences (clientDetail). phoneNo may hold
 * several numbers separated by '/' or ','.
 */
public final class UserClientData {
    private String username;
    private String imgUrl;
    private String email;
    private String phoneNo;

    public final String getUsername() {
        return this.username;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
