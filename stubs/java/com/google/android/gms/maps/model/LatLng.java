/*
 * Stand-in for the Google Maps SDK's LatLng (the SDK needs Play services, which can't run here): a
 * point on the map.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
