package com.renlavel.gps.tracker.model;

/**
 * Request of the location history of one vehicle on one date.
 */
public final class HistoryLocationRequestData {
    private String date;
    private String ouid;

    public final String getDate() {
        return this.date;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }
}
