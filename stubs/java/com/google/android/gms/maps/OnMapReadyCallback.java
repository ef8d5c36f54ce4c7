/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback (see GoogleMap.java).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
