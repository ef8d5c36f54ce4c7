/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (see LatLng.java): the image of a marker.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
