/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (see LatLng.java).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Works without the maps being initialized, unlike the SDK, which throws then.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0, null);
    }
}
