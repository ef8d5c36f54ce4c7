/*
 * Holds one sample of a fuel chart report: a point (x, y) plus speed, duration, distance, mileage,
 * fuel quantities, fuel voltage, status, report type and an address. The location is kept as a
 * Double array. Values go in through setters and come out through getters. getLoc is the one
 * getter that derives a value, joining the location array into a comma-separated string.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.Intrinsics;

public final class FuelChartReportData {
    private String added;
    private String address;
    private double distance;
    private long duration;
    private double fuelVoltage;
    /**
     * Starts as two null entries, so getLoc returns "null,null" before setLoc is called.
     */
    private Double[] loc = new Double[2];
    private double mileage;
    /**
     * Boxed with a 0.0 default, so getQuantity returns 0.0 rather than null when setQuantity was
     * never called.
     */
    private Double qty = 0.0d;
    private double rawFuelQty;
    private String reportType;
    private int speed;
    private String status;
    private long x;
    private double y;
    private double latitude, longitude;
    private Boolean packetUnr;

    public final String getAdded() {
        return this.added;
    }

    public final String getAddress() {
        return this.address;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final double getFuelVoltage() {
        return this.fuelVoltage;
    }

    /**
     * Appends element 0, a comma and element 1. A loc of {12.5, 77.25} yields "12.5,77.25", and a
     * null array yields "null,null". A non-null array passed to setLoc needs at least two elements
     * for this to index.
     */
    public final String getLoc() {
        StringBuilder sb = new StringBuilder();
        Double[] dArr = this.loc;
        Double d = null;
        sb.append(dArr != null ? dArr[0] : null);
        sb.append(',');
        Double[] dArr2 = this.loc;
        if (dArr2 != null) {
            d = dArr2[1];
        }
        sb.append(d);
        return sb.toString();
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final Double getQuantity() {
        return this.qty;
    }

    /**
     * Boxes the primitive field on each call, so this never returns null even though the return
     * type is Double.
     */
    public final Double getRawFuelQuantity() {
        return this.rawFuelQty;
    }

    public final String getReportTpe() {
        return this.reportType;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final String getStatus() {
        return this.status;
    }

    public final long getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final void setAdded(String str) {
        this.added = str;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setDistance(double d) {
        this.distance = d;
    }

    public final void setDuration(long j) {
        this.duration = j;
    }

    public final void setFuelVoltage(double d) {
        this.fuelVoltage = d;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show up in getLoc.
     */
    public final void setLoc(Double[] dArr) {
        this.loc = dArr;
    }

    public final void setMileage(double d) {
        this.mileage = d;
    }

    public final void setQuantity(double d) {
        this.qty = Double.valueOf(d);
    }

    public final void setRawFuelQuantity(double d) {
        this.rawFuelQty = d;
    }

    public final void setReportType(String str) {
        // Throws at once, naming reportType, when given null.
        Intrinsics.checkNotNullParameter(str, "reportType");
        this.reportType = str;
    }

    public final void setSpeed(int i) {
        this.speed = i;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setX(long j) {
        this.x = j;
    }

    public final void setY(double d) {
        this.y = d;
    }

    /**
     * Prints only the chart point and trip values; loc, both quantities, mileage, status and
     * reportType are left out.
     */
    public String toString() {
        return "FuelChartReportData [x=" + this.x + ", y=" + this.y + ", speed=" + this.speed + ", duration=" + this.duration + ", distance=" + this.distance + ", added=" + this.added + ", address=" + this.address + ", fuelVoltage=" + this.fuelVoltage + "]";
    }
}
