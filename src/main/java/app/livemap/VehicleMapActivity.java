/*
 * Draws one tracked vehicle on a Google map and animates it between the positions it reports. The
 * subclass's vehicle list arrives through onVehicleListChanged, which builds fresh polyline
 * options and then calls either initMap, for the first placement of the marker and route line, or
 * scheduleUpdate. scheduleUpdate posts pollNextPoint on a main-thread handler. pollNextPoint takes
 * queued positions one by one; each movement becomes an animateMarker run, which slides the marker
 * over one refresh interval and posts pollNextPoint again when it finishes. All of these share
 * previousLatLng, currentLatLng, routePoints and the current polyline, and they rely on every
 * handler callback running on the main looper.
 */
package app.livemap;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.VehicleData;

import authority.visibility.AuthorityMenuBinder;
import app.login.AppConstants;
import app.login.AppPreferences;
import app.login.GpsLog;
import app.callbacks.GeofenceSaveListener;
import app.reports.ShareDurationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public abstract class VehicleMapActivity
        extends BaseLiveMapActivity
        implements ShareDurationDialog.OnShareListener, GeofenceSaveListener {

    /**
     * Status of the polyline segment being extended. A change in status starts a new segment in
     * addRoutePoint.
     */
    private VehicleStatus currentStatus;

    /**
     * Line drawn behind the marker. resetRoute replaces the reference without removing the old
     * line, so earlier segments stay on the map in their own colour.
     */
    private Polyline routePolyline;
    private Marker vehicleMarker;
    /**
     * During an animation this holds exactly two entries: the start point at index 0 and the
     * target at index 1. animateRunnable reads both on every frame.
     */
    private List<LatLng> routePoints;

    private final Interpolator interpolator =
            new LinearInterpolator();

    /**
     * Uptime at which the current animation began. The animation frame measures its progress
     * fraction from this value.
     */
    private long animationStartTime = SystemClock.uptimeMillis();
    /**
     * Counts animation frames so the camera is recentred once every 101 frames.
     */
    private int animationStep;

    /**
     * One animation frame, reposted until the fraction reaches 1. It is rebuilt on each
     * animateMarker call.
     */
    private Runnable animateRunnable;
    /**
     * Always refers to pollNextPoint. Both the queue loop and the end of each animation repost it.
     */
    private Runnable outerRunnable;

    /**
     * Bound to the main looper so that every marker, polyline and camera call made from posted
     * runnables happens on the UI thread.
     */
    private final Handler handler =
            new Handler(Looper.getMainLooper());

    /**
     * Read from the live-map add-line preference in initMap. It decides whether a route line is
     * drawn at all.
     */
    private boolean followEnabled;
    private boolean animating;

    /**
     * Last position the marker reached or started from. It is the start of the next animation and
     * the reference for isSameLocation.
     */
    private LatLng previousLatLng;
    private LatLng currentLatLng;
    /**
     * Must be created before initMap or showVehicle add points to it. onVehicleListChanged and
     * showVehicle each build a new one with the normal colour and a width taken from
     * AppConstants.INSTANCE.getMaxRangeDays().
     */
    private PolylineOptions polylineOptions;

    public abstract void initComponents();
    public abstract void initListeners();
    public abstract void setupViews();
    public abstract void loadVehicle();

    public abstract void onLockResult(Boolean locked);
    public abstract void onLockUnavailable();

    public abstract Intent createDetailIntent();
    public abstract Intent createLockIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subclass hooks run in a fixed order: components, listeners, map, address, views. A
        // vehicle is loaded only if updateAddress left non-empty address text.
        super.onCreate(savedInstanceState);

        initComponents();
        initListeners();
        initializeMap(savedInstanceState);
        updateAddress();
        setupViews();

        if (!TextUtils.isEmpty(getAddressText())) {
            loadVehicle();
        }
    }

    // HOOKS FOR SUBCLASSES

    public void onRouteUpdated() {}

    /**
     * Called when a stationary vehicle needs no animation and after each finished animation.
     */
    public void onAnimationEnd() {}

    /**
     * Called when a polled position equals the previous one and the queue has just run dry.
     */
    public void onPointsSame() {}

    // MAP SETUP

    private void initMap() {

        followEnabled = AppPreferences.INSTANCE.isLiveMapAddLine();

        VehicleStatus status =
                VehicleStatus.getByUiValue(
                        getSelectedVehicle() == null
                                ? null
                                : getSelectedVehicle().getState());

        // Base refresh interval of 25000 ms. Each animation runs for this long, and
        // processQueuedPoints divides it by the number of queued moves.
        setRefreshInterval(25000);

        LatLng location;

        // Unreachable, stopped or idle vehicles, vehicles without terminal packet meta, and cases
        // where zeroStaleSpeed is true start at the vehicle's own lat/lng. All other vehicles
        // start at the location array from the terminal packet meta.
        if (zeroStaleSpeed(getSelectedVehicle(), status) ||
                getSelectedVehicle() != null &&
                        getSelectedVehicle()
                                .getTerminalPacketMeta() == null ||
                status == VehicleStatus.UNREACHABLE ||
                status == VehicleStatus.STOPPED ||
                status == VehicleStatus.IDLE) {

            location =
                    getSelectedVehicle() == null
                            ? null
                            : new LatLng(
                            getSelectedVehicle().getLat(),
                            getSelectedVehicle().getLng());

        } else {

            // Latitude comes from getpLoc() index 1 and longitude from index 0. If the array or
            // the selected vehicle is missing, the location becomes null and nothing is drawn.
            Double lat =
                    getSelectedVehicle() == null ||
                            getSelectedVehicle().getTerminalPacketMeta().getpLoc() == null
                            ? null
                            : getSelectedVehicle()
                            .getTerminalPacketMeta()
                            .getpLoc()[1];

            Double lng =
                    getSelectedVehicle() == null ||
                            getSelectedVehicle().getTerminalPacketMeta().getpLoc() == null
                            ? null
                            : getSelectedVehicle()
                            .getTerminalPacketMeta()
                            .getpLoc()[0];

            location =
                    lat == null || lng == null
                            ? null
                            : new LatLng(lat, lng);
        }

        previousLatLng = location;
        routePoints = new ArrayList<>();

        // The route line is drawn only when follow is enabled and there is a first location, and
        // it starts at that location.
        if (followEnabled && previousLatLng != null) {
            polylineOptions.add(previousLatLng);
            routePolyline =
                    getGoogleMap().addPolyline(polylineOptions);
        }

        // No marker is created without a start location, so vehicleMarker stays null and later
        // position updates skip it.
        Marker marker = previousLatLng == null
                ? null
                : getGoogleMap().addMarker(
                new MarkerOptions()
                        .icon(
                                getSelectedVehicle() == null
                                        ? null
                                        : getStatusIcon(getSelectedVehicle()))
                        .position(previousLatLng));

        vehicleMarker = marker;

        onRouteUpdated();

        if (previousLatLng != null) {

            CameraUpdate update =
                    CameraUpdateFactory.newLatLngZoom(
                            previousLatLng, 16f);

            if (update != null) {

                // Zooms to level 16 at the start point. In the finish callback, a vehicle that is
                // unreachable, stopped or idle ends right away through onAnimationEnd; any other
                // vehicle starts consuming the queue.
                getGoogleMap().animateCamera(
                        update,
                        new GoogleMap.CancelableCallback() {

                            @Override
                            public void onCancel() {}

                            @Override
                            public void onFinish() {

                                VehicleStatus status =
                                        VehicleStatus.getByUiValue(
                                                getSelectedVehicle() == null
                                                        ? null
                                                        : getSelectedVehicle().getState());

                                if (status == VehicleStatus.UNREACHABLE ||
                                        status == VehicleStatus.STOPPED ||
                                        status == VehicleStatus.IDLE) {

                                    onAnimationEnd();

                                } else {

                                    scheduleUpdate();
                                }
                            }
                        });
            }
        }

        setBoundsPending(false);
    }

    // DATA QUEUE

    public final void scheduleUpdate() {

        outerRunnable = this::pollNextPoint;
        handler.post(outerRunnable);
    }

    /**
     * One step of the queue loop, always on the main thread. With queued data it takes the head.
     * Equal positions repost immediately without animating; a movement sets routePoints to
     * previous→current and animates, and the animation reposts this method when done. With an
     * empty queue it moves pending data in and recomputes the interval, or stops and unpauses data
     * when nothing is left.
     */
    private void pollNextPoint() {

        if (getQueuedVehicles() != null && getQueuedVehicles().size() > 0) {

            // poll removes the head, so each queued vehicle snapshot is shown once.
            setSelectedVehicle(getQueuedVehicles().poll());

            if (getSelectedVehicle() != null) {
                currentLatLng =
                        new LatLng(
                                getSelectedVehicle().getLat(),
                                getSelectedVehicle().getLng());
            }

            VehicleStatus status =
                    VehicleStatus.getByUiValue(
                            getSelectedVehicle() == null
                                    ? null
                                    : getSelectedVehicle().getState());

            // A stopped or unreachable vehicle that has not moved still reports onAnimationEnd
            // before the loop continues, so subclasses see an end event even without movement.
            if ((status == VehicleStatus.UNREACHABLE ||
                    status == VehicleStatus.STOPPED)
                    && isSameLocation()) {

                onAnimationEnd();

                if (outerRunnable != null) {
                    // Removing before posting leaves at most one pending copy of the loop in the
                    // handler.
                    handler.removeCallbacks(outerRunnable);
                }

                handler.post(outerRunnable);
                return;
            }

            if (isSameLocation()) {

                GpsLog.instance
                        .logInfo("points are same ........");

                // onPointsSame fires only when this repeated point was the last one queued.
                if (getQueuedVehicles() != null &&
                        getQueuedVehicles().size() == 0) {
                    onPointsSame();
                }

                if (outerRunnable != null) {
                    handler.removeCallbacks(outerRunnable);
                }

                handler.post(outerRunnable);

            } else {

                // Paused while an animation runs; unpaused only when the loop finds both the queue
                // and the pending list empty.
                setDataPaused(true);

                if (routePoints != null) {
                    routePoints.clear();
                    routePoints.add(previousLatLng);
                    routePoints.add(currentLatLng);
                }

                // Updated before the animation starts, so the next poll compares against this
                // target rather than against the marker's position mid-animation.
                previousLatLng = currentLatLng;

                GpsLog.instance
                        .logInfo("on live animation animate ..");

                onRouteUpdated();

                if (animateRunnable != null) {
                    handler.removeCallbacks(animateRunnable);
                }

                // The start time is reset here so the animation fraction begins at 0 for this
                // segment.
                animationStartTime =
                        SystemClock.uptimeMillis();

                animateMarker(
                        routePoints == null ? null : routePoints.get(0),
                        routePoints == null ? null : routePoints.get(1));
            }

        } else {

            if (getPendingVehicles() != null &&
                    getQueuedVehicles() != null) {
                // Data that arrived while paused is moved into the queue and the pending list is
                // emptied. The loop then either stops or spreads the new moves over the interval.
                getQueuedVehicles().addAll(getPendingVehicles());
            }

            if (getPendingVehicles() != null) {
                getPendingVehicles().clear();
            }

            if (getQueuedVehicles() != null &&
                    getQueuedVehicles().size() == 0) {

                if (outerRunnable != null) {
                    handler.removeCallbacks(outerRunnable);
                }

                setDataPaused(false);
                return;
            }

            // Shortens the refresh interval to fit the new batch before the loop reposts itself
            // and starts polling it.
            processQueuedPoints();

            handler.post(outerRunnable);
        }
    }

    // ANIMATION

    private boolean isSameLocation() {

        if (previousLatLng == null) {
            previousLatLng = currentLatLng;
            return true;
        }

        return Objects.equals(
                currentLatLng == null ? null : currentLatLng.latitude,
                previousLatLng == null ? null : previousLatLng.latitude) &&
                Objects.equals(
                        currentLatLng == null ? null : currentLatLng.longitude,
                        previousLatLng == null ? null : previousLatLng.longitude);
    }

    /**
     * Wraps a point in a Location so Location.bearingTo can be used. A null point becomes 0,0.
     */
    private Location toLocation(LatLng point) {

        Location location =
                new Location("someLoc");

        location.setLatitude(
                point == null ? 0.0 : point.latitude);

        location.setLongitude(
                point == null ? 0.0 : point.longitude);

        return location;
    }

    /**
     * Returns the initial bearing in degrees from one point to the other, as computed by
     * Location.bearingTo.
     */
    private float computeBearing(LatLng from, LatLng to) {
        return toLocation(from)
                .bearingTo(toLocation(to));
    }

    /**
     * Moves the marker from one point to another over one refresh interval. First it swings the
     * camera to the start, facing the direction of travel, tilted 30 degrees, over 500 ms. Then it
     * posts a frame runnable that recomputes the marker position from elapsed time and reposts
     * itself until the fraction reaches 1.
     */
    private void animateMarker(
            final LatLng from,
            final LatLng to) {

        float bearing =
                computeBearing(from, to);

        animationStep = 0;

        // The value from getGoogleMap().getCameraPosition().zoom is used as given unless it is below 6, in which case 16 is
        // used. The bearing points the camera along the direction of travel.
        CameraPosition position =
                from == null
                        ? null
                        : new CameraPosition.Builder()
                        .target(from)
                        .bearing(bearing)
                        .tilt(30f)
                        .zoom(getGoogleMap().getCameraPosition().zoom < 6
                                ? 16
                                : getGoogleMap().getCameraPosition().zoom)
                        .build();

        if (position != null) {

            CameraUpdate update =
                    CameraUpdateFactory.newCameraPosition(position);

            if (update != null) {

                getGoogleMap().animateCamera(
                        update,
                        500,
                        null);
            }
        }

        animateRunnable =
                new Runnable() {

                    @Override
                    public void run() {

                        if (routePoints != null) {

                            long elapsed =
                                    SystemClock.uptimeMillis() - animationStartTime;

                            // LinearInterpolator returns its input, so t is elapsed time divided
                            // by the refresh interval. For example, with an interval of 5000 ms,
                            // after 2500 ms t is 0.5.
                            double t =
                                    interpolator.getInterpolation(
                                            (float) elapsed / getRefreshInterval());

                            // Marker position between the two route points at fraction t.
                            double lat =
                                    t * (routePoints.get(1) == null
                                            ? 0.0
                                            : routePoints.get(1).latitude) +
                                            (1 - t) * (routePoints.get(0) == null
                                                    ? 0.0
                                                    : routePoints.get(0).latitude);

                            double lng =
                                    t * (routePoints.get(1) == null
                                            ? 0.0
                                            : routePoints.get(1).longitude) +
                                            (1 - t) * (routePoints.get(0) == null
                                                    ? 0.0
                                                    : routePoints.get(0).longitude);

                            LatLng current =
                                    new LatLng(lat, lng);

                            if (vehicleMarker != null) {
                                vehicleMarker.setPosition(current);
                            }

                            // With follow on, every frame adds the interpolated point to the
                            // route, so the line grows behind the marker.
                            if (isFollowEnabled()) {

                                addRoutePoint(
                                        current,
                                        getSelectedVehicle() == null
                                                ? null
                                                : getSelectedVehicle().getVehicleStatusEnum());
                            }

                            // Post-increment, so the check is true on the 101st frame. The step is
                            // then reset, giving a recentre every 101 frames.
                            int previousStep = animationStep++;

                            if (previousStep == 100) {

                                CameraUpdate update =
                                        CameraUpdateFactory.newLatLng(current);

                                getGoogleMap().animateCamera(update, 500, null);

                                animationStep = 0;
                            }

                            if (t < 1.0) {

                                // Zero delay, so the next frame runs as soon as the main looper is
                                // free. The number of frames depends on how fast the device is,
                                // while the duration depends on the clock.
                                handler.postDelayed(this, 0L);

                            } else {

                                GpsLog.instance
                                        .logInfo("on animation end.....");

                                onAnimationEnd();

                                if (outerRunnable != null) {
                                    handler.removeCallbacks(this);
                                }

                                // Hands control back to the queue loop once the marker has reached
                                // the target.
                                handler.postDelayed(
                                        outerRunnable,
                                        0L);
                            }
                        }
                    }
                };

        handler.post(animateRunnable);
    }

    /**
     * Appends a point to the route. If the vehicle status differs from the current segment's
     * status, it starts a new segment in the colour for that status. The first call also takes
     * this path unless both statuses are null.
     */
    private void addRoutePoint(
            LatLng point,
            VehicleStatus status) {

        if (currentStatus != status) {

            resetRoute(point);
            updateRouteColor(status);
            currentStatus = status;

        } else {

            // The points of the polyline are read, extended and written back with setPoints;
            // adding to the list alone does not redraw the line.
            List<LatLng> routeData =
                    routePolyline == null
                            ? null
                            : routePolyline.getPoints();

            if (routeData != null) {
                routeData.add(point);
            }

            if (routeData != null &&
                    routePolyline != null) {

                routePolyline.setPoints(routeData);
            }
        }
    }

    /**
     * Starts a new polyline segment at the given point with a fresh options object. The previous
     * line stays on the map and is no longer updated.
     */
    private void resetRoute(LatLng point) {

        // Last point of the current line, if there is one, so the new segment connects to it
        // without a gap.
        LatLng prev =
                routePolyline == null || routePolyline.getPoints() == null
                        ? null
                        : routePolyline.getPoints().get(
                        routePolyline.getPoints().size() - 1);

        routePolyline = null;
        polylineOptions = null;

        polylineOptions = new PolylineOptions();

        polylineOptions.width(
                AppConstants.INSTANCE
                        .getMaxRangeDays());

        if (prev != null) {
            polylineOptions.add(prev);
        }
        polylineOptions.add(point);

        routePolyline = getGoogleMap().addPolyline(polylineOptions);
    }

    /**
     * Overspeed segments use the route_overspeed colour and every other status uses route_normal.
     * Nothing happens without a polyline.
     */
    private void updateRouteColor(VehicleStatus status) {

        if (status == VehicleStatus.OVERSPEED) {

            if (routePolyline == null) return;

            routePolyline.setColor(
                    ContextCompat.getColor(
                            this,
                            R.color.route_overspeed));

        } else {

            if (routePolyline == null) return;

            routePolyline.setColor(
                    ContextCompat.getColor(
                            this,
                            R.color.route_normal));
        }
    }

    /**
     * Counts queued positions that differ from the previous counted one, starting from
     * previousLatLng, and fits them all into one base interval. Example: 5 distinct moves give
     * 25000 / 5 = 5000 ms each, and 3 give 8333 ms because of integer division. If none moved, the
     * interval is unchanged.
     */
    private void processQueuedPoints() {

        LatLng last = previousLatLng;
        int moved = 0;

        // Iterates over a copy, so the queue itself is left untouched for pollNextPoint to
        // consume.
        for (VehicleData data :
                new ArrayList<>(getQueuedVehicles())) {

            if (data == null ||
                    !Objects.equals(
                            data.getLat(),
                            last == null ? null : last.latitude) ||
                    last == null ||
                    data.getLng() != last.longitude) {

                last = new LatLng(
                        data.getLat(),
                        data.getLng());

                moved++;
            }
        }

        if (moved != 0) {

            setRefreshInterval(25000 / moved);

            GpsLog.instance
                    .logInfo("DifferentPoint" + moved);
        }

        GpsLog.instance
                .logInfo("count" + moved);

        GpsLog.instance
                .logInfo("Delay" + getRefreshInterval());
    }

    // OVERRIDES

    @Override
    public void onVehicleListChanged() {

        polylineOptions =
                new PolylineOptions();

        polylineOptions.color(
                ContextCompat.getColor(
                        this,
                        R.color.route_normal));

        polylineOptions.width(
                AppConstants.INSTANCE
                        .getMaxRangeDays());

        if (getBoundsPending()) {
            initMap();
        } else {
            scheduleUpdate();
        }
    }

    @Override
    public void showVehicle(VehicleData data) {

        setSelectedVehicle(data);

        polylineOptions =
                new PolylineOptions();

        polylineOptions.color(
                ContextCompat.getColor(
                        this,
                        R.color.route_normal));

        polylineOptions.width(
                AppConstants.INSTANCE
                        .getMaxRangeDays());

        if (data != null) {
            currentLatLng =
                    new LatLng(
                            data.getLat(),
                            data.getLng());
        }

        if (getBoundsPending()) {

            refreshVehicleView();

            vehicleMarker =
                    currentLatLng == null
                            ? null
                            : getGoogleMap().addMarker(
                            new MarkerOptions()
                                    .icon(
                                            getSelectedVehicle() == null
                                                    ? null
                                                    : getStatusIcon(getSelectedVehicle()))
                                    .position(currentLatLng));

            polylineOptions.add(currentLatLng);

            routePolyline =
                    getGoogleMap().addPolyline(polylineOptions);

            setBoundsPending(false);

            if (data != null &&
                    data.getTerminalPacketMeta() != null &&
                    data.getTerminalPacketMeta().getpLoc() != null) {

                Double lat =
                        data.getTerminalPacketMeta().getpLoc()[1];

                Double lng =
                        data.getTerminalPacketMeta().getpLoc()[0];

                previousLatLng =
                        lat == null || lng == null
                                ? null
                                : new LatLng(lat, lng);
            }

            moveCamera();
        }

        onRouteUpdated();

        if (currentLatLng != null &&
                vehicleMarker != null) {

            vehicleMarker.setPosition(currentLatLng);
        }

        // Returns early when the position did not change. A null previousLatLng also returns here,
        // after being set to the current point.
        if (isSameLocation()) {
            return;
        }

        moveCamera();

        // Reads the preference each call rather than followEnabled, which only initMap sets.
        if (AppPreferences.INSTANCE.isLiveMapAddLine()) {

            if (currentLatLng != null) {
                addRoutePoint(
                        currentLatLng,
                        data == null
                                ? null
                                : data.getVehicleStatusEnum());
            }
        }

        previousLatLng = currentLatLng;
    }

    /**
     * Turns the camera toward currentLatLng, bearing from previousLatLng, over 500 ms. The zoom
     * stays as it is unless it is below 6; for example, zoom 4 becomes 16 while zoom 12 stays 12.
     */
    private void moveCamera() {

        CameraPosition position =
                currentLatLng == null
                        ? null
                        : new CameraPosition.Builder()
                        .target(currentLatLng)
                        .bearing(computeBearing(previousLatLng, currentLatLng))
                        .tilt(30f)
                        .zoom(getGoogleMap().getCameraPosition().zoom < 6
                                ? 16
                                : getGoogleMap().getCameraPosition().zoom)
                        .build();

        if (position != null) {

            getGoogleMap().animateCamera(
                    CameraUpdateFactory.newCameraPosition(position),
                    500,
                    null);
        }
    }

    @Override
    public void refreshVehicleView() {

        AuthorityMenuBinder.Companion
                .applyToActivity(this, null, null);

        boolean lockEnabled =
                getSelectedVehicle() != null &&
                        getSelectedVehicle().isLockEnable();

        if (lockEnabled) {
            onLockResult(getLockStatus());
        } else {
            onLockUnavailable();
        }
    }

    /**
     * When the vehicle says its lock state comes from the API, the vehicle's own flag is used.
     * Otherwise the state stored in preferences for its vehicle id is used. The result is null
     * without a vehicle or id.
     */
    private Boolean getLockStatus() {

        boolean fromApi =
                getSelectedVehicle() != null &&
                        getSelectedVehicle().isLockFromApi();

        if (fromApi) {

            if (getSelectedVehicle() == null) {
                return null;
            }

            return getSelectedVehicle().isLock();

        } else {

            if (getSelectedVehicle() == null ||
                    getSelectedVehicle().getVehicleId() == null) {
                return null;
            }

            return AppPreferences.INSTANCE
                    .isLockEnabled(getSelectedVehicle().getVehicleId());
        }
    }

    // EVENTS

    public void openDetailScreen() {

        // setIntent replaces the activity's own intent, so the getIntent calls that follow read
        // the intent just built by createLockIntent.
        setIntent(createLockIntent());

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleIdKey,
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getVehicleId());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleNoKey,
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getVehicleNo());
        }

        startActivity(getIntent());
    }

    public void openLockActivity() {

        // Passes the vehicle's id, number, device type, lock source, lock state and SIM number to
        // LockActivity. Each extra is null when no vehicle is selected.
        setIntent(new Intent(this, LockActivity.class));

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleIdKey,
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getVehicleId());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleNoKey,
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getVehicleNo());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleTypeKey,
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getDeviceType());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.INSTANCE.getApiLock(),
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().isLockFromApi());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.INSTANCE.getIsLock(),
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().isLock());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.INSTANCE.getPh(),
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getSimNo());
        }

        startActivity(getIntent());
    }

    public void openRouteScreen() {

        // The vehicle-number extra here comes from getVehicleKey(), not from the vehicle's number
        // field, and mileage goes under the literal key "mileage".
        setIntent(createDetailIntent());

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleNoKey,
                    getVehicleKey());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    AppConstants.vehicleTypeKey,
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getVehicleType());
        }

        if (getIntent() != null) {
            getIntent().putExtra(
                    "mileage",
                    getSelectedVehicle() == null
                            ? null
                            : getSelectedVehicle().getMileage());
        }

        startActivity(getIntent());
    }

    public void showTimeToLiveDialog() {

        // The dialog reports back through onShare, registered here as the listener. Nothing is
        // shown if no fragment manager is available.
        ShareDurationDialog dialog =
                ShareDurationDialog.Factory.newInstance(getVehicleKey(), getAddressText());

        dialog.setShareListener(this);

        FragmentManager fragmentManager = getFragmentManagerHolder();

        if (fragmentManager != null) {
            dialog.show(fragmentManager, "fragment_time_to_live");
        }
    }

    // LIFECYCLE

    @Override
    protected void onDestroy() {

        // Stops the animation frames, the queue loop and the refresh timer so that no posted work
        // touches the map after the activity is gone.
        setBoundsPending(false);

        if (animateRunnable != null) {
            handler.removeCallbacks(animateRunnable);
        }

        if (outerRunnable != null) {
            handler.removeCallbacks(outerRunnable);
        }

        if (getRefreshTimer() != null) {

            Timer timer = getRefreshTimer();

            if (timer != null) {
                timer.cancel();
            }
        }

        GpsLog.instance
                .logInfo("onDestroy method execute");

        super.onDestroy();
    }

    @Override
    protected void onRestart() {

        super.onRestart();

        // Setting bounds pending makes the next vehicle list go through initMap again. The map and
        // both queues are cleared so the old route and backlog are not replayed.
        if (!TextUtils.isEmpty(getAddressText())) {

            setBoundsPending(true);
            clearMap();

            if (getQueuedVehicles() != null) {
                getQueuedVehicles().clear();
            }

            if (getPendingVehicles() != null) {
                getPendingVehicles().clear();
            }

            getLoadingAnimation().show();

            updateAddress();

            GpsLog.instance
                    .logInfo("onRestart method execute");
        }
    }

    @Override
    protected void onStop() {

        // Stops the loop, the animation and the timer while the activity is not visible. onRestart
        // rebuilds the map state afterwards.
        super.onStop();

        if (outerRunnable != null) {
            handler.removeCallbacks(outerRunnable);
        }

        if (animateRunnable != null) {
            handler.removeCallbacks(animateRunnable);
        }

        if (getRefreshTimer() != null) {

            Timer timer = getRefreshTimer();

            if (timer != null) {
                timer.cancel();
            }
        }

        GpsLog.instance
                .logInfo("onStop method execute");
    }

    /**
     * Forwards the chosen duration and drivers, with the selected vehicle's number, address, id
     * and coordinates, to onSaved. Each vehicle field is null when none is selected.
     */
    @Override
    public void onShare(long duration, List<DriverData> drivers) {

        onSaved(
                duration,
                getSelectedVehicle() == null
                        ? null
                        : getSelectedVehicle().getVehicleNo(),
                drivers,
                getSelectedVehicle() == null
                        ? null
                        : getSelectedVehicle().getAddress(),
                getSelectedVehicle() == null
                        ? null
                        : getSelectedVehicle().getVehicleId(),
                getSelectedVehicle() == null
                        ? null
                        : getSelectedVehicle().getLat(),
                getSelectedVehicle() == null
                        ? null
                        : getSelectedVehicle().getLng());
    }

    // MAP LAYER SWITCHES

    public final class LockToggleListener
            implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Satellite and traffic switches return directly after their change. Only the cluster
            // and vehicle-number switches fall through to refresh the address and redraw the
            // nearby vehicles.
            switch (buttonView.getId()) {

                case R.id.stch_satellite_view:

                    if (buttonView.isChecked()) {
                        AppPreferences.INSTANCE.setSatelliteView(true);
                    } else {
                        AppPreferences.INSTANCE.setSatelliteView(false);
                    }

                    // Applies the satellite preference that was just stored to the map type.
                    toggleMapType(null);
                    return;

                case R.id.stch_cluster_view:

                    if (buttonView.isChecked()) {
                        AppPreferences.INSTANCE.setClustering(true);
                    } else {
                        AppPreferences.INSTANCE.setClustering(false);
                    }

                    break;

                case R.id.stch_traffic_view:

                    // Traffic is turned on only when the switch is checked and getGoogleMap().isTrafficEnabled() is
                    // false; every other case turns it off and stores false.
                    if (buttonView.isChecked() && !getGoogleMap().isTrafficEnabled()) {

                        AppPreferences.INSTANCE.setTrafficView(true);
                        getGoogleMap().setTrafficEnabled(true);

                    } else {

                        getGoogleMap().setTrafficEnabled(false);
                        AppPreferences.INSTANCE.setTrafficView(false);
                    }
                    return;

                case R.id.stch_vehicle_no_view:

                    if (buttonView.isChecked()) {
                        AppPreferences.INSTANCE.setVehicleNo(true);
                    } else {
                        AppPreferences.INSTANCE.setVehicleNo(false);
                    }

                    break;
            }

            if (getVehicleDataList() != null) {
                updateAddress();
            }

            if (isFollowEnabled() &&
                    getNearestVehicles() != null) {

                clearMap();
                showVehicles(getNearestVehicles());
            }
        }
    }

    // MARKER ICON

    public void updateMarkerZoom(
            Marker marker,
            int iconResId) {

        if (marker != null) {

            try {
                marker.setIcon(
                        BitmapDescriptorFactory.fromResource(iconResId));

            } catch (Exception ignored) {

                vehicleMarker =
                        getSelectedVehicle() == null ||
                                getSelectedVehicle().getPosition() == null
                                ? null
                                : getGoogleMap().addMarker(
                                new MarkerOptions()
                                        .position(getSelectedVehicle().getPosition())
                                        .icon(getSelectedVehicle() == null
                                                ? null
                                                : getStatusIcon(getSelectedVehicle())));
            }
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isFollowEnabled() {
        return followEnabled;
    }

    public boolean isAnimating() {
        return animating;
    }

    public Marker getVehicleMarker() {
        return vehicleMarker;
    }

    public long getAnimationStartTime() {
        return animationStartTime;
    }

    public int getAnimationStep() {
        return animationStep;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setAnimationStep(int animationStep) {
        this.animationStep = animationStep;
    }

    /**
     * Only sets the bounds-pending flag, so the next onVehicleListChanged or showVehicle redoes
     * the first placement.
     */
    public void restartTracking() {
        setBoundsPending(true);
    }

}
