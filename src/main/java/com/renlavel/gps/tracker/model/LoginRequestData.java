/*
 * Username and password of a login call, kept as plain strings with matching getters and setters
 * and no checks on null or empty values.
 */
package com.renlavel.gps.tracker.model;

/**
 * Login request body.
 */
public final class LoginRequestData {
    private String username;
    private String password;

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
