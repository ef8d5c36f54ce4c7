/*
 * Stand-in for the Google Maps SDK's Polyline (see LatLng.java): a line kept on a GoogleMap.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final GoogleMap map;
    private List<LatLng> points;
    private int color;
    private float width;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    /** As the SDK: a copy of the points. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void remove() {
        map.remove(this);
    }
}
