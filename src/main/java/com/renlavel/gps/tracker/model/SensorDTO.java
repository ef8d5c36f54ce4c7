/*
 * Request naming a vehicle, two boolean modes, a medium and a notification type. parked and panic
 * are independent flags, so both can be true, or both false, at the same time.
 */
package com.renlavel.gps.tracker.model;

/**
 * Sensor mode request (park, panic, where).
 */
public final class SensorDTO {
    private String vehicleNo;
    /**
     * Primitive booleans, so both flags are false until their setters are called. Note that they
     * are read through differently styled methods: isParked for one, getPanic for the other.
     */
    private boolean parked;
    private boolean panic;
    private String medium;
    private String notificationType;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final boolean isParked() {
        return this.parked;
    }

    public final boolean getPanic() {
        return this.panic;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final String getNotificationType() {
        return this.notificationType;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setParked(boolean parked) {
        this.parked = parked;
    }

    public final void setPanic(boolean panic) {
        this.panic = panic;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
