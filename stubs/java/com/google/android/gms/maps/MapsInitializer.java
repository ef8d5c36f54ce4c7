/*
 * Stand-in for the Google Maps SDK's MapsInitializer (the SDK needs Play services, which can't run
 * here): reports the renderer asked for as the one in use.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context, Renderer renderer,
            OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(renderer == null ? Renderer.LEGACY : renderer);
        }
        return 0;
    }
}
