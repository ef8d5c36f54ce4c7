/*
 * Holds one row of the fuel fill/eject report as strings plus a boxed quantity. Every field has a
 * getter, and every field except fuelQuntity also has a setter.
 */
package com.renlavel.gps.tracker.model;

/**
 * One fill or theft event of the fuel fill/eject report. fuelQuntity is spelt as the server sends it.
 */
public final class FuelFillReportData {
    private String reportType;
    /**
     * Start, end and added times are kept as text and never parsed here, so their format is
     * whatever the producer supplies.
     */
    private String startDate;
    private String endDate;
    /**
     * A boxed Double, so a row without a quantity can hold null. Unboxing it into a double without
     * a null check throws NullPointerException.
     */
    private Double fuelQuntity;
    private String location;
    private String address;
    private String added;

    public final String getReportType() {
        return this.reportType;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final Double getFuelQuntity() {
        return this.fuelQuntity;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAdded() {
        return this.added;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAdded(String added) {
        this.added = added;
    }
}
