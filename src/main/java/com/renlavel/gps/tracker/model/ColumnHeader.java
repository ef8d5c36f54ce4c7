package com.renlavel.gps.tracker.model;

/**
 * One column header of a report table (TableView).
 */
public final class ColumnHeader {
    private String mData;

    public ColumnHeader(String data) {
        this.mData = data;
    }

    public final String getmData() {
        return this.mData;
    }
}
