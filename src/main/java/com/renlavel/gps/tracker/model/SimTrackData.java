/*
 * Tracking window and frequency for one vehicle, with start and end kept as strings and the
 * frequency as an int.
 */
package com.renlavel.gps.tracker.model;

/**
 * SIM tracking schedule for a vehicle: start and end as shown, frequency in minutes.
 */
public final class SimTrackData {
    private String ouid;
    private String start;
    private String end;
    /**
     * An unchecked int: zero or negative values are stored as given, and an unset frequency is 0.
     */
    private int frequency;

    public final String getOuid() {
        return this.ouid;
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

    public final void setOuid(String ouid) {
        this.ouid = ouid;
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
}
