/*
 * Stand-in for the Google Maps SDK's UiSettings (see GoogleMap.java): the map's control switches.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
