package com.renlavel.gps.tracker.model;

/**
 * Filter chosen in the route filter dialog.
 */
public final class RouteFilterObject {
    private String dateRange;

    public final String getDateRange() {
        return this.dateRange;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }
}
