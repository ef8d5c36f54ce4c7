/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer (see ../ClusterItem.java): makes the marker
 * of each item, or one marker per cluster of four items or more, in two marker collections of the
 * manager's MarkerManager whose clicks reach the manager's listeners.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int MIN_CLUSTER_SIZE = 4;
    private final MarkerManager.Collection itemMarkers;
    private final MarkerManager.Collection clusterMarkers;
    private final Map<Marker, T> itemOf = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterOf = new HashMap<>();

    /**
     * The context and map arguments are ignored.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        itemMarkers = clusterManager.getMarkerManager().newCollection();
        clusterMarkers = clusterManager.getMarkerManager().newCollection();
        itemMarkers.setOnMarkerClickListener(marker ->
                itemListener != null && itemListener.onClusterItemClick(itemOf.get(marker)));
        clusterMarkers.setOnMarkerClickListener(marker ->
                clusterListener != null && clusterListener.onClusterClick(clusterOf.get(marker)));
    }

    private ClusterManager.OnClusterItemClickListener<T> itemListener;
    private ClusterManager.OnClusterClickListener<T> clusterListener;

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemListener = listener;
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clusterListener = listener;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Each change removes and redraws all markers at once, unlike the library, which reuses
        // unmoved markers and animates the changes.
        itemMarkers.clear();
        clusterMarkers.clear();
        itemOf.clear();
        clusterOf.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle());
                    onBeforeClusterItemRendered(item, options);
                    itemOf.put(itemMarkers.addMarker(options), item);
                }
            } else {
                // The cluster's size goes in the marker title, where the library draws it on the
                // marker icon instead.
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition()).title(String.valueOf(cluster.getSize()));
                clusterOf.put(clusterMarkers.addMarker(options), cluster);
            }
        }
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }
}
