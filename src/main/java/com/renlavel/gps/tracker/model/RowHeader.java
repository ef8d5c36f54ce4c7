package com.renlavel.gps.tracker.model;

/**
 * One row header of a report table (TableView).
 */
public final class RowHeader {
    private String mData;

    public RowHeader(String data) {
        this.mData = data;
    }

    public final String getmData() {
        return this.mData;
    }
}
