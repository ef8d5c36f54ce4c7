/*
 * Stand-in for the Google Maps SDK's GoogleMap (the SDK needs Play services, which can't run here):
 * keeps what the app puts on the map, with no drawing.
 */
package com.google.android.gms.maps;

public final class GoogleMap {
}
