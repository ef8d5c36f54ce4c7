package com.renlavel.gps.tracker.enums;

/**
 * Roles of a logged-in user. Each constant name equals the role string the server sends at login
 * (AppPreferences role), so valueOf(role) finds it.
 */
public enum RenlavelUser {
    CLIENT,
    SUPER_CLIENT,
    TRANSPORTER,
    TEMPUSER,
    RESELLER,
    SUPPORT
}
