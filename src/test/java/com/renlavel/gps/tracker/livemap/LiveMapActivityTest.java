/*
 * Exercises LiveMapActivity in its three ways of opening: with no extras for all of the user's
 * vehicles, with a vehicle number and id for one vehicle and its info sheet, and with a "nearest
 * vehicles" JSON list. Tests open screens through open, which records each controller in opened;
 * close, run after every test, tears each one down. Assertions read the GoogleMap's markers and
 * polylines, the preferences the switches write, and the intents the sheet's buttons start. The
 * last test steps the main looper and the clock by hand so the marker's move can play out.
 */
package com.renlavel.gps.tracker.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.route.RouteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.driver.ui.DriverListFragment;
import app.login.AppConstants;
import app.login.AppPreferences;
import app.reports.ShareDurationDialog;
import testing.MapsLogin;
import testing.StandIn;

/** The live map in its three modes, opened as the drawer, the action sheet and "nearby" open it. */
@RunWith(RobolectricTestRunner.class)
public class LiveMapActivityTest {

    /**
     * Controllers of the screens opened in the current test, in opening order; close tears down
     * only the controllers listed here.
     */
    private final List<ActivityController<LiveMapActivity>> opened = new ArrayList<>();

    /** Stopping the screens cancels their refresh timers, so none of their requests outlives the test. */
    @After
    public void close() {
        // Each controller is walked back through the lifecycle in order: pause, then stop, then
        // destroy.
        for (ActivityController<LiveMapActivity> c : opened) c.pause().stop().destroy();
    }

    private LiveMapActivity open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in one call, so the map and
        // bindings exist when get returns.
        ActivityController<LiveMapActivity> c = Robolectric.buildActivity(LiveMapActivity.class, intent).setup();
        opened.add(c);
        LiveMapActivity a = c.get();
        // Idling runs the tasks posted while the screen was being set up, before the caller reads
        // getGoogleMap or the bindings.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static boolean hasMarkerAt(GoogleMap map, double lat, double lng) {
        for (com.google.android.gms.maps.model.Marker m : map.getMarkers()) {
            // LatLng.equals compares coordinates exactly, so callers must pass the same doubles
            // the screen placed; a rounded value would not match.
            if (m.getPosition().equals(new LatLng(lat, lng))) return true;
        }
        return false;
    }

    /** The action sheet's idle bus (103, Pimpri) on its own map. */
    private LiveMapActivity openBus() {
        MapsLogin.as("transporter1");
        LiveMapActivity a = open(new Intent()
                .putExtra(AppConstants.vehicleNoKey, "MH14CD2003")
                .putExtra(AppConstants.vehicleIdKey, "103"));
        // Waiting for a non-null vehicle marker means callers get a screen whose single vehicle is
        // already drawn.
        StandIn.await(() -> a.getVehicleMarker() != null);
        return a;
    }

    @Test
    public void drawerOpensAllTheUsersVehicles() {
        MapsLogin.as("transporter1");
        LiveMapActivity a = open(new Intent());
        GoogleMap map = a.getGoogleMap();
        // transporter1's screen must show three markers, one of them at the bus's position, and
        // none at the second position checked below.
        StandIn.await(() -> map.getMarkers().size() == 3);
        assertTrue(hasMarkerAt(map, 18.6298, 73.7997));
        assertFalse(hasMarkerAt(map, 12.9716, 77.5946));
        // The info sheet stays hidden when no single vehicle was asked for.
        assertEquals(View.GONE, a.binding.liveInfo.getRoot().getVisibility());

        // The switches apply at once and are remembered.
        a.binding.trafficSwitch.setChecked(!a.binding.trafficSwitch.isChecked());
        assertEquals(a.binding.trafficSwitch.isChecked(), map.isTrafficEnabled());
        assertEquals(a.binding.trafficSwitch.isChecked(), AppPreferences.accessor.isTrafficView());
        a.binding.satelliteSwitch.setChecked(true);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertTrue(AppPreferences.accessor.isSatelliteView());
        // The icon click flips between normal and hybrid, so the expected type is derived from the
        // type before the click: hybrid here, since satellite was just turned on, so normal is
        // expected.
        int type = map.getMapType();
        a.binding.satelliteIcon.performClick();
        assertEquals(type == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void clusterAndVehicleNumberSwitchesRedrawTheMarkers() {
        MapsLogin.as("transporter1");
        LiveMapActivity a = open(new Intent());
        GoogleMap map = a.getGoogleMap();
        StandIn.await(() -> map.getMarkers().size() == 3);
        // Markers of the cluster renderer, each icon with the vehicle number above it.
        Bitmap icon = map.getMarkers().get(0).getIcon().getBitmap();
        // An icon taller than it is wide has the vehicle number above the image. The square icon
        // after the switches shows that the number is gone.
        assertTrue(icon.getHeight() > icon.getWidth());
        // Cluster markers carry no tag. The plain markers drawn later carry their vehicle as the
        // tag, which is how the wait below tells that the redraw has happened.
        assertNull(map.getMarkers().get(0).getTag());

        assertEquals(View.GONE, a.binding.switchViewsLayout.getVisibility());
        // The switches sit in a layout that stays hidden until the setting icon is tapped.
        a.binding.settingIcon.performClick();
        assertEquals(View.VISIBLE, a.binding.switchViewsLayout.getVisibility());
        a.binding.clusterSwitch.setChecked(false);
        a.binding.vehicleNoSwitch.setChecked(false);
        // Redrawn from the server: plain markers that carry their vehicle, square icons without the number.
        StandIn.await(() -> map.getMarkers().size() == 3 && map.getMarkers().get(0).getTag() != null);
        icon = map.getMarkers().get(0).getIcon().getBitmap();
        assertEquals(icon.getWidth(), icon.getHeight());
        assertFalse(AppPreferences.accessor.isClustering());
        assertFalse(AppPreferences.accessor.isVehicleNo());
    }

    @Test
    public void actionSheetOpensOneVehicleWithItsSheet() {
        MapsLogin.as("transporter1");
        LiveMapActivity a = open(new Intent()
                .putExtra(AppConstants.vehicleNoKey, "MH14CD2003")
                .putExtra(AppConstants.vehicleIdKey, "103"));
        GoogleMap map = a.getGoogleMap();
        StandIn.await(() -> a.getVehicleMarker() != null);
        // The marker sits at the bus's position and the map shows that vehicle alone.
        assertEquals(new LatLng(18.6298, 73.7997), a.getVehicleMarker().getPosition());
        assertEquals(1, map.getMarkers().size());
        assertEquals(View.VISIBLE, a.binding.liveInfo.getRoot().getVisibility());
        // The sheet shows its texts already formatted: the distance with one decimal and a km
        // unit, and the duration as hours:minutes:seconds.
        assertEquals("Pimpri, Pune", a.binding.liveInfo.liveAddressText.getText().toString());
        assertEquals("3.2 km", a.binding.liveInfo.lastKmText.getText().toString());
        assertEquals("00:25:00", a.binding.liveInfo.lastDurationText.getText().toString());

        a.binding.liveInfo.historyText.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call returns a later one; the route screen itself is not launched.
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("MH14CD2003", history.getStringExtra(AppConstants.vehicleNoKey));
    }

    @Test
    public void nearbyShowsTheTwoVehiclesWithoutRefreshing() {
        MapsLogin.as("transporter1");
        VehicleData one = new VehicleData();
        one.setVehicleNo("MH12AB1001");
        one.setLat(18.5204);
        one.setLon(73.8567);
        one.setState("Ignition on");
        VehicleData two = new VehicleData();
        two.setVehicleNo("MH12AB1002");
        two.setLat(18.5314);
        two.setLon(73.8446);
        two.setState("Ignition off");
        // The vehicles arrive as JSON of VehicleData built here, so their positions need no server
        // call.
        LiveMapActivity a = open(new Intent().putExtra("nearest vehicles", new Gson().toJson(Arrays.asList(one, two))));
        GoogleMap map = a.getGoogleMap();
        StandIn.await(() -> map.getMarkers().size() == 2);
        assertTrue(hasMarkerAt(map, 18.5314, 73.8446));
        // A screen opened with given vehicles has no refresh timer, so these markers stay as they
        // were passed.
        assertEquals(null, a.getRefreshTimer());
    }

    @Test
    public void sheetOpensTheLockTheNotificationsAndTheDrivers() {
        LiveMapActivity a = openBus(); // the seed's lockable vehicle
        assertEquals(View.VISIBLE, a.binding.liveInfo.lockText.getVisibility());

        a.binding.liveInfo.lockText.performClick();
        Intent lock = shadowOf(a).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The number the lock screen texts when the server does not lock the device.
        assertEquals("9900001003", lock.getStringExtra(AppConstants.instance.getPh()));

        a.binding.liveInfo.notificationText.performClick();
        Intent notifications = shadowOf(a).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), notifications.getComponent().getClassName());
        assertEquals("103", notifications.getStringExtra(AppConstants.vehicleIdKey));

        a.binding.liveInfo.driverText.performClick();
        // Tapping the driver text adds the drivers list as a fragment, and that transaction runs
        // only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        DriverListFragment drivers = (DriverListFragment) a.getSupportFragmentManager().findFragmentByTag("vehicle driver");
        assertEquals("Drivers MH14CD2003", drivers.getBinding().reportFilterTitle.getText().toString());
    }

    @Test
    public void addressAsksTheGeocoderAndDirectionStartsNavigation() throws Exception {
        LiveMapActivity a = openBus();
        a.binding.liveInfo.btnAddress.performClick();
        // The address button hides itself once the geocoder's reply is shown, so its GONE state
        // marks that reply.
        StandIn.await(() -> a.binding.liveInfo.btnAddress.getVisibility() == View.GONE);
        assertEquals("Pimpri, Pune", a.binding.liveInfo.liveAddressText.getText().toString());

        // With Google Maps installed, the direction icon starts its navigation to the vehicle.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Navigation");
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        // Registering an activity with a google.navigation filter is what lets this intent resolve
        // on the test's package manager.
        pm.addActivityIfNotPresent(maps);
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        pm.addIntentFilterForActivity(maps, navigation);
        a.binding.showAllIcon.performClick();
        // The navigation data gives the vehicle's latitude, then its longitude.
        assertEquals("google.navigation:q=18.6298,73.7997", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheVehiclesPlaceForTheChosenTime() {
        LiveMapActivity a = openBus();
        a.binding.liveInfo.shareText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDurationDialog share = (ShareDurationDialog) a.getSupportFragmentManager().findFragmentByTag("fragment_time_to_live");
        assertEquals("MH14CD2003", share.binding.shareTitle.getText().toString());
        share.binding.radioGroup.check(R.id.radio_one_hr);
        share.binding.okButton.performClick();
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT, so the text
        // is read from the inner intent.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The one-hour choice appears as "(1 h)" after the vehicle number, the address and the map
        // link.
        assertEquals("MH14CD2003 Pimpri, Pune https://maps.google.com/?q=18.6298,73.7997 (1 h)",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aMovingVehicleRunsFromItsLastPacketAlongItsTrail() throws InterruptedException {
        MapsLogin.as("transporter1");
        // Not setup(): its idle would spin on the marker's frames, which repost themselves until time has passed.
        ActivityController<LiveMapActivity> c = Robolectric.buildActivity(LiveMapActivity.class, new Intent()
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.vehicleIdKey, "101")).create().start().postCreate(null).resume();
        opened.add(c);
        LiveMapActivity a = c.get();
        // One task at a time, a second passing after each, until the move has played out.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The ten-second limit uses wall-clock time, apart from the simulated clock advanced
        // below, so a move that never ends fails with "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        boolean moving = false;
        // Loops until the screen has been seen paused for the move and then unpaused again.
        // getDataPaused alone cannot tell "not started" from "finished", hence the moving flag.
        while (!(moving && !a.getDataPaused()) && System.currentTimeMillis() < end) {
            // An idle looper has nothing to run, so the thread sleeps briefly to give background
            // replies time to post their tasks.
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
            // Each step moves the simulated clock one second, so the frames that repost themselves
            // until time has passed can end.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            // moving latches: once a pause is seen it stays true.
            moving |= a.getDataPaused();
        }
        assertTrue("timed out", moving && !a.getDataPaused());
        LatLng at = a.getVehicleMarker().getPosition();
        // The 5e-4 degree tolerance lets the marker end near the expected position rather than
        // exactly on it.
        assertEquals(18.5204, at.latitude, 5e-4);
        assertEquals(73.8567, at.longitude, 5e-4);
        List<Polyline> lines = a.getGoogleMap().getPolylines();
        // The trail is the polyline added last.
        List<LatLng> trail = lines.get(lines.size() - 1).getPoints();
        assertEquals(new LatLng(18.5189, 73.8531), trail.get(0)); // the seed's pLoc [lng, lat]
        // The trail ends exactly at the marker's final position.
        assertEquals(at, trail.get(trail.size() - 1));
    }
}
