/*
 * A map cluster item for one vehicle. It holds a latitude, longitude, vehicle number and marker
 * icon, all set through setters after construction. The clustering library places the item through
 * getPosition and gets no title or snippet from it.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class VehicleDataMap implements ClusterItem  {

      private double lat;
      private double lng;
      private String vehicleNo;
      private BitmapDescriptor icon;

     public VehicleDataMap(Context context, GoogleMap supplierMap, ClusterManager<?> cluster) {


    }


    public final BitmapDescriptor getIcon() {
        return this.icon;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng from the current fields on every call, so a change to lat or lng
        // shows up the next time the position is read.
        return new LatLng(getLat(), getLng());
    }

    @Override
    public String getSnippet() {
        // Returns null, so the item supplies no snippet text for its marker.
        return null;
    }

    @Override
    public String getTitle() {
        // Returns null, so no title comes from the item either.
        return null;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setIcon(BitmapDescriptor bitmapDescriptor) {
        this.icon = bitmapDescriptor;
    }

    public final void setLat(double d) {
        this.lat = d;

    }

    public final void setLng(Double d) {
        // Takes a boxed Double and turns null into 0.0. For example, setLng(null) after
        // setLat(12.9) puts the item at (12.9, 0.0). setLat takes a primitive and has no such
        // case.
        this.lng = d != null ? d.doubleValue() : 0.0d;

    }

    public final void setVehicleNo(String str) {
        this.vehicleNo = str;

    }


}
