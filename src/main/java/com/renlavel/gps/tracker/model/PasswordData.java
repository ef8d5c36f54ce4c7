/*
 * Old, new and confirmation passwords of a password change. Only newPassword has a getter, and
 * nothing here checks that newPassword and confirmPassword match.
 */
package com.renlavel.gps.tracker.model;

/**
 * Change-password request body.
 */
public final class PasswordData {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
