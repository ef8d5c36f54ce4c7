/*
 * Stand-in for android-maps-utils' ClusterItem, which rests on the Google Maps SDK (see
 * com/google/android/gms/maps/GoogleMap.java): an item that a cluster manager places on the map.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
