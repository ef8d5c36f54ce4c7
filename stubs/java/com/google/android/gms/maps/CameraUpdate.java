/*
 * Stand-in for the Google Maps SDK's CameraUpdate (see GoogleMap.java): a move of the camera, given as
 * the parts it sets; the parts it leaves unset keep the camera's current values.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final Float tilt;
    final Float bearing;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.bounds = bounds;
    }

    LatLng targetFrom(CameraPosition current) {
        if (bounds != null) return bounds.getCenter();
        return target != null ? target : current.target;
    }

    float zoomFrom(CameraPosition current) {
        return zoom != null ? zoom : current.zoom;
    }

    float tiltFrom(CameraPosition current) {
        return tilt != null ? tilt : current.tilt;
    }

    float bearingFrom(CameraPosition current) {
        return bearing != null ? bearing : current.bearing;
    }

    /** The bounds this update fits, or null. */
    public LatLngBounds getBounds() {
        return bounds;
    }
}
