/*
 * Request carrying an ouid, a date-range string and a list of report type names. The setter stores
 * the caller's list by reference without copying it, so later changes to that list show up here.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Request body of the fuel and driving-behaviour reports.
 */
public final class FuelReportRequestData {
    private String ouid;
    private String dateRange;
    private List<String> reportTypes;

    public final String getOuid() {
        return this.ouid;
    }

    public final String getDateRange() {
        return this.dateRange;
    }

    public final List<String> getReportTypes() {
        return this.reportTypes;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }
}
