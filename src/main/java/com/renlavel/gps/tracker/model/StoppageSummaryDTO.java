/*
 * Carries one stop of the stoppage summary as seven String fields with getters and setters. Times,
 * distances and halt values are kept exactly as given, so sorting or totaling them needs parsing
 * elsewhere.
 */
package com.renlavel.gps.tracker.model;

/**
 * One stop of the stoppage summary, all values as text.
 */
public final class StoppageSummaryDTO {
    /**
     * Each field is null until its setter runs, and each getter returns that reference unchanged,
     * with no default or trimming.
     */
    private String address;
    private String poi;
    private String arrivalTime;
    private String departureTime;
    /**
     * distanceFromPrevious and durationFromPrevious hold text, so their units and format are
     * whatever the setter was given; this class adds none.
     */
    private String distanceFromPrevious;
    private String durationFromPrevious;
    private String stoppageHaltTime;

    public final String getAddress() {
        return this.address;
    }

    public final String getPoi() {
        return this.poi;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    public final String getDistanceFromPrevious() {
        return this.distanceFromPrevious;
    }

    public final String getDurationFromPrevious() {
        return this.durationFromPrevious;
    }

    public final String getStoppageHaltTime() {
        return this.stoppageHaltTime;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setPoi(String poi) {
        this.poi = poi;
    }

    public final void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public final void setDistanceFromPrevious(String distanceFromPrevious) {
        this.distanceFromPrevious = distanceFromPrevious;
    }

    public final void setDurationFromPrevious(String durationFromPrevious) {
        this.durationFromPrevious = durationFromPrevious;
    }

    public final void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }
}
