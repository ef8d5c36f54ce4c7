/*
 * Holds one row of the subscription expiry report. subscriptionStart and subscriptionDue have
 * getters but no setters here, so they stay null unless filled some other way; active is false
 * until setActive runs.
 */
package com.renlavel.gps.tracker.model;

/**
 * One vehicle of the subscription expiry report.
 */
public final class SubscriptionExpiredReportData {
    /**
     * vehicleNo and transporter are plain text with no format check.
     */
    private String vehicleNo;
    private String transporter;
    private String subscriptionStart;
    private String subscriptionDue;
    private boolean active;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getTransporter() {
        return this.transporter;
    }

    public final String getSubscriptionStart() {
        return this.subscriptionStart;
    }

    public final String getSubscriptionDue() {
        return this.subscriptionDue;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
