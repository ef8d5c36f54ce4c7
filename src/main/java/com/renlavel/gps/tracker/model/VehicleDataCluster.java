/*
 * A clustering renderer for VehicleData items on a GoogleMap. Before each single, unclustered
 * item's marker is drawn, it takes the marker icon from the item itself, so every vehicle can show
 * its own icon.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import com.google.maps.android.clustering.ClusterManager;

import com.google.android.gms.maps.model.MarkerOptions;

public final class VehicleDataCluster extends DefaultClusterRenderer<VehicleData> {
    public VehicleDataCluster(Context context, GoogleMap googleMap, ClusterManager<VehicleData> supplierClusterManager) {
        super(context, googleMap, supplierClusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(VehicleData item, MarkerOptions markerOptions) {
        // Uses whatever BitmapDescriptor the item returns as the marker icon.
        markerOptions.icon(item.getIcon());
    }
}
