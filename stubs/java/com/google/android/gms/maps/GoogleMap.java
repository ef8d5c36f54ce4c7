/*
 * Stand-in for the Google Maps SDK's GoogleMap (the SDK needs Play services, which can't run here):
 * keeps what the app puts on the map (markers, polylines, circles, polygons), its camera, type,
 * traffic layer, style, zoom limits and listeners, with no drawing. Tests read them back through
 * getMarkers(), getPolylines(), getCircles(), getPolygons() and getCameraPosition().
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.view.View;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private boolean myLocation;
    private MapStyleOptions style;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    /** Called by a shape's remove(). */
    public void remove(Object shape) {
        markers.remove(shape);
        polylines.remove(shape);
        circles.remove(shape);
        polygons.remove(shape);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        polygons.clear();
    }

    /**
     * The Google Maps SDK's GoogleMap has no such getters. Each returns a copy, so changing the
     * list it gives leaves the map's own list as it was.
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    /**
     * Stores the flag with no permission check, while the Google Maps SDK throws a
     * SecurityException unless the app holds a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean setMapStyle(MapStyleOptions options) {
        style = options;
        // Always reports success, while the Google Maps SDK returns false when the style cannot be
        // parsed.
        return true;
    }

    public MapStyleOptions getMapStyle() {
        return style;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    /** The camera moves at once; the callback hears the end on the main looper, as after an animation. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update);
        if (callback != null) handler.post(callback::onFinish);
    }

    private void apply(CameraUpdate update) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.zoomFrom(camera)));
        camera = new CameraPosition(update.targetFrom(camera), zoom, update.tiltFrom(camera), update.bearingFrom(camera));
        // The idle listener hears the move at once, inside the caller, while the Google Maps SDK
        // tells it only after the camera settles.
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** The map is drawn at once here, so the callback hears it on the main looper straight away. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) handler.post(callback::onMapLoaded);
    }

    /** A tap on the map, as the user would make it. */
    public void click(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on a marker: the listener decides; unless it consumes the tap, the info window opens. */
    public boolean click(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        // Opens only the info window, while the Google Maps SDK's default also moves the camera to
        // the marker.
        if (!consumed) marker.showInfoWindow();
        return consumed;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** What a marker's info window shows: the adapter's window, else its contents; null with no adapter. */
    public View infoWindowOf(Marker marker) {
        // The Google Maps SDK instead shows its default window with the marker's title and
        // snippet.
        if (infoWindowAdapter == null) return null;
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }

    /** A tap on a marker's info window. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }
}
