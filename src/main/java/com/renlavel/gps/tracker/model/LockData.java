/*
 * Three strings naming the vehicle by ouid, the medium and the request type of a lock or unlock
 * command. Each has a plain getter and setter, and no allowed values are checked.
 */
package com.renlavel.gps.tracker.model;

/**
 * Lock or unlock request for a vehicle.
 */
public final class LockData {
    private String ouid;
    private String medium;
    private String requestType;

    public final String getOuid() {
        return this.ouid;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
