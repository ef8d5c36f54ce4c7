/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (see LatLng.java): the image of a marker, kept
 * as the drawable resource or the bitmap it was made from (transient: models that carry one stay
 * readable by Gson).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final transient int resourceId;
    private final transient Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable it was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap it was made from, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
