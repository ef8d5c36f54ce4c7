/*
 * Holds per-vehicle distance and running-time totals. totalTime and milage have getters only,
 * while vehicle number, type and distance can also be set.
 */
package com.renlavel.gps.tracker.model;

/**
 * Distance and running time of one vehicle over the range. milage is spelt as the server sends it.
 */
public final class GroupSummaryKM {
    private String vehicleNo;
    private String vehicleType;
    private double totalDistance;
    /**
     * A long with no setter, so it keeps its default of 0 unless filled from outside this class.
     */
    private long totalTime;
    /**
     * A primitive double, so an absent mileage reads as 0.0. Dividing a distance by it then gives
     * Infinity or NaN.
     */
    private double milage;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final long getTotalTime() {
        return this.totalTime;
    }

    public final double getMilage() {
        return this.milage;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
