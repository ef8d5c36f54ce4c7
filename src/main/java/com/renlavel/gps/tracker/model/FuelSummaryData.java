/*
 * Summarises one vehicle's distance, speed, times and fuel volumes over a period.
 * dayWiseFuelSummary nests further instances of this same class, one per day. The raw times, the
 * volumes and the day list have getters only. The formatted mTime and eTime strings are set
 * separately through their own setters.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Fuel summary of one vehicle over the range, with the same shape per day in dayWiseFuelSummary.
 * mTime and eTime are the movement and engine times formatted by the client.
 */
public final class FuelSummaryData {
    private String ouid;
    private String vehicleNo;
    private String date;
    private double distance;
    private double avgSpeed;
    private double maxSpeed;
    /**
     * Nothing in this class derives mTime or eTime from movementTime or engineTime. Each stays
     * null until its setter is called, and it does not follow later changes to the raw value.
     */
    private String mTime;
    private String eTime;
    /**
     * Longs with no setter in this class, so they stay 0 unless filled from outside it.
     */
    private long movementTime;
    private long engineTime;
    private double initialVolume;
    private double finalVolume;
    /**
     * Holds objects of the enclosing type. It is null, not empty, when never filled, because this
     * class has no setter or initializer for it.
     */
    private List<FuelSummaryData> dayWiseFuelSummary;

    public final String getOuid() {
        return this.ouid;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getDate() {
        return this.date;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final double getAvgSpeed() {
        return this.avgSpeed;
    }

    public final double getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getMTime() {
        return this.mTime;
    }

    public final String getETime() {
        return this.eTime;
    }

    public final long getMovementTime() {
        return this.movementTime;
    }

    public final long getEngineTime() {
        return this.engineTime;
    }

    public final double getInitialVolume() {
        return this.initialVolume;
    }

    public final double getFinalVolume() {
        return this.finalVolume;
    }

    public final List<FuelSummaryData> getDayWiseFuelSummary() {
        return this.dayWiseFuelSummary;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final void setMTime(String mTime) {
        this.mTime = mTime;
    }

    public final void setETime(String eTime) {
        this.eTime = eTime;
    }
}
