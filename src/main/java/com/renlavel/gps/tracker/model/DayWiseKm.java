package com.renlavel.gps.tracker.model;

/**
 * Distance, duration and fuel of one vehicle for one day. totalFuelConsumed is filled in by the
 * client from the distance and the mileage.
 */
public final class DayWiseKm {
    private String date;
    private double totalDistance;
    private String hhmmss;
    private String totalFuelConsumed;

    public final String getDate() {
        return this.date;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final String getHhmmss() {
        return this.hhmmss;
    }

    public final String getTotalFuelConsumed() {
        return this.totalFuelConsumed;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setTotalFuelConsumed(String totalFuelConsumed) {
        this.totalFuelConsumed = totalFuelConsumed;
    }
}
