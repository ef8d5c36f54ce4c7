package com.renlavel.gps.tracker.model;

/**
 * One cell of a report table (TableView).
 */
public final class Cell {
    private Object mData;

    public Cell(Object data) {
        this.mData = data;
    }

    public final Object getmData() {
        return this.mData;
    }
}
