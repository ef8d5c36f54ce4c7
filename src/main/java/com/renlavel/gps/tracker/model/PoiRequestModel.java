/*
 * Names which ids of a given type to report over a date range. The setter stores the list by
 * reference, not as a copy.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Geofence (POI) report request: the ids of the given type over dateRange.
 */
public final class PoiRequestModel {
    private String dateRange;
    private String type;
    private List<String> ids;

    public final String getDateRange() {
        return this.dateRange;
    }

    public final String getType() {
        return this.type;
    }

    public final List<String> getIds() {
        return this.ids;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * Prints all three fields for logging. A null field prints as the word null, and the ids list
     * appears in its own toString form.
     */
    @Override
    public String toString() {
        return "PoiRequestModel{dateRange='" + dateRange + "', type='" + type + "', ids=" + ids + "}";
    }
}
