/*
 * Holds a report filter's date range, report types, vehicle number and email as plain strings,
 * each with a getter and setter.
 */
package com.renlavel.gps.tracker.model;

/**
 * Filter chosen in a report filter dialog. reportTypes is a comma-separated list.
 */
public final class ReportFilterObject {
    private String dateRange;
    /**
     * A single string rather than a list, so callers split it on commas themselves. No trimming or
     * validation happens here.
     */
    private String reportTypes;
    private String vehicleNo;
    private String email;

    public final String getDateRange() {
        return this.dateRange;
    }

    public final String getReportTypes() {
        return this.reportTypes;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setReportTypes(String reportTypes) {
        this.reportTypes = reportTypes;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
