package com.renlavel.gps.tracker.model;

/**
 * One entry of the lock report (getLockReportDetail): a lock or unlock request of a vehicle.
 */
public final class EvveTixDTO {
    private String vehicleNo;
    /** LOCK or UNLOCK. */
    private String requestType;
    /** What the device reported, e.g. "Engine Cut off". */
    private String status;
    private String added;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getAdded() {
        return this.added;
    }
}
