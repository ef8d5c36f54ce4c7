/*
 * Read-only holder of tracking report rows. The list is null unless filled from outside this
 * class.
 */
package com.renlavel.gps.tracker.model;

import java.util.ArrayList;

/**
 * SIM tracking report reply.
 */
public final class SimTrackingData {
    private ArrayList<SimTrackingReportData> trackingData;

    public final ArrayList<SimTrackingReportData> getTrackingData() {
        return this.trackingData;
    }
}
