/*
 * Identifies the kinds of login-related API request.
 */
package app.login2;

public enum ApiRequestType {
    login,
    gcm,
    unRegister,
    clientTransporter,
    otpSend,
    otpResend,
    saveLoginHistoryData
}
