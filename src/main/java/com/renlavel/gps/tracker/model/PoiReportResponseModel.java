/*
 * Read-only wrapper for a list of geofence report rows. The list is null when the field was never
 * filled.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Geofence (POI) report reply.
 */
public final class PoiReportResponseModel {
    private List<GeofenceReportModel> geoFenceReportModels;

    public final List<GeofenceReportModel> getGeoFenceReportModels() {
        return this.geoFenceReportModels;
    }
}
