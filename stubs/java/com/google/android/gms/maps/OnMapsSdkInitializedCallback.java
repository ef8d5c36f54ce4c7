/*
 * Stand-in for the Google Maps SDK's callback (see MapsInitializer.java).
 */
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
