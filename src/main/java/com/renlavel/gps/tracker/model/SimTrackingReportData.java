/*
 * Holds one row of the SIM tracking report as mutable fields behind final getters and setters. The
 * period bounds start and end stay text, so nothing here parses or checks dates.
 */
package com.renlavel.gps.tracker.model;

/**
 * One vehicle of the SIM tracking report. vehicleStatus tells whether the vehicle is tracked.
 */
public final class SimTrackingReportData {
    private String vehicleNo;
    private String simNo;
    private String start;
    private String end;
    /**
     * frequency and trackCount are plain ints, so an unset value reads as 0, not null.
     */
    private int frequency;
    private String status;
    /**
     * trackCount and vehicleStatus have getters but no setters in this class, so they read 0 and
     * false unless they are filled some other way.
     */
    private int trackCount;
    private boolean vehicleStatus;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getSimNo() {
        return this.simNo;
    }

    public final String getStart() {
        return this.start;
    }

    public final String getEnd() {
        return this.end;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getTrackCount() {
        return this.trackCount;
    }

    public final boolean isVehicleStatus() {
        return this.vehicleStatus;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
