/*
 * Carries the three strings of a driver-to-vehicle assignment: the driver id, an ouid and the
 * vehicle number. Each has a plain getter and setter with no checks, so null or empty values pass
 * through unchanged.
 */
package com.renlavel.gps.tracker.model;

/**
 * Request that assigns a driver to a vehicle.
 */
public final class DriverAssignData {
    private String driverId;
    private String ouid;
    private String vehicleNo;

    public final String getDriverId() {
        return this.driverId;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
