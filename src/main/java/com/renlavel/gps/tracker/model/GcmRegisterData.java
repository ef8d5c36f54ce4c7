/*
 * Carries a device id, a GCM key and a device type for registering the device. deviceType starts
 * as "android" and can be replaced through its setter.
 */
package com.renlavel.gps.tracker.model;

public final class GcmRegisterData {
    private String deviceId;
    private String deviceType = "android";
    private String gcmKey;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getGcmKey() {
        return this.gcmKey;
    }

    public final void setDeviceId(String str) {
        this.deviceId = str;
    }

    public final void setDeviceType(String str) {
        this.deviceType = str;
    }

    public final void setGcmKey(String str) {
        this.gcmKey = str;
    }
}
