/*
 * Stand-in for android-maps-utils' ClusterManager (see ClusterItem.java): keeps the items placed on a
 * map and groups them for its renderer. Items closer together than a cell of the current zoom (the
 * library's grid of 100 dp cells, taken here as 100 px on a 256 px world tile) form one cluster; a
 * group below four items is drawn item by item, as the library's DefaultClusterRenderer does.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.markerManager = new MarkerManager(map);
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    /**
     * Unlike the library, this neither removes the old renderer's markers nor clusters again, so
     * call cluster() afterwards to show the items through the new renderer.
     */
    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
        renderer.setOnClusterClickListener(clusterClickListener);
        renderer.setOnClusterItemClickListener(itemClickListener);
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
        if (renderer != null) renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
        if (renderer != null) renderer.setOnClusterItemClickListener(listener);
    }

    /** Groups the items by grid cell at the current zoom and hands the groups to the renderer. */
    public void cluster() {
        // Clusters at once on the calling thread, unlike the library, which computes clusters in a
        // background task and renders them later.
        CameraPosition camera = map.getCameraPosition();
        double cellsPerWorld = 256.0 * Math.pow(2, camera.zoom) / 100.0;
        Map<Long, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude / 360.0 + 0.5) * cellsPerWorld;
            double siny = Math.sin(Math.toRadians(p.latitude));
            double y = (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * cellsPerWorld;
            long key = ((long) Math.floor(x) << 32) ^ (long) Math.floor(y);
            cells.computeIfAbsent(key, k -> new StaticCluster<>()).add(item);
        }
        Set<StaticCluster<T>> clusters = new LinkedHashSet<>(cells.values());
        if (renderer != null) renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return markerManager.onMarkerClick(marker);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> members = new ArrayList<>();

        void add(T item) {
            members.add(item);
        }

        /**
         * Recomputed on each call as the plain mean of the members' coordinates, while the
         * library's cluster keeps a fixed position chosen when it forms.
         */
        @Override
        public LatLng getPosition() {
            double lat = 0;
            double lng = 0;
            for (T t : members) {
                lat += t.getPosition().latitude;
                lng += t.getPosition().longitude;
            }
            return new LatLng(lat / members.size(), lng / members.size());
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }
    }
}
