/*
 * Stand-in for android-maps-utils' MarkerManager (see ../SphericalUtil.java): groups the markers of a
 * GoogleMap into collections, each with its own click listener.
 */
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MarkerManager implements GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final List<Collection> collections = new ArrayList<>();

    /**
     * The map is only kept, while the library installs the manager as the map's marker click
     * listener, so nothing here routes the map's clicks to onMarkerClick.
     */
    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        Collection c = new Collection();
        collections.add(c);
        return c;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (Collection c : collections) {
            if (c.markers.contains(marker)) {
                return c.listener != null && c.listener.onMarkerClick(marker);
            }
        }
        return false;
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();
        private GoogleMap.OnMarkerClickListener listener;

        public Marker addMarker(MarkerOptions opts) {
            Marker marker = map.addMarker(opts);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            marker.remove();
            return markers.remove(marker);
        }

        public void clear() {
            for (Marker m : markers) m.remove();
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return new ArrayList<>(markers);
        }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            this.listener = listener;
        }
    }
}
