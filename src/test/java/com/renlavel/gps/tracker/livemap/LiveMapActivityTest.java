package com.renlavel.gps.tracker.livemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.route.RouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.MapsLogin;
import testing.StandIn;

/** The live map in its three modes, opened as the drawer, the action sheet and "nearby" open it. */
@RunWith(RobolectricTestRunner.class)
public class LiveMapActivityTest {

    private static LiveMapActivity open(Intent intent) {
        LiveMapActivity a = Robolectric.buildActivity(LiveMapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static boolean hasMarkerAt(GoogleMap map, double lat, double lng) {
        for (com.google.android.gms.maps.model.Marker m : map.getMarkers()) {
            if (m.getPosition().equals(new LatLng(lat, lng))) return true;
        }
        return false;
    }

    @Test
    public void drawerOpensAllTheUsersVehicles() {
        MapsLogin.as("transporter1");
        LiveMapActivity a = open(new Intent());
        GoogleMap map = a.getGoogleMap();
        StandIn.await(() -> map.getMarkers().size() == 3);
        assertTrue(hasMarkerAt(map, 18.6298, 73.7997));
        assertFalse(hasMarkerAt(map, 12.9716, 77.5946));
        assertEquals(View.GONE, a.binding.liveInfo.getRoot().getVisibility());

        // The switches apply at once and are remembered.
        a.binding.trafficSwitch.setChecked(!a.binding.trafficSwitch.isChecked());
        assertEquals(a.binding.trafficSwitch.isChecked(), map.isTrafficEnabled());
        assertEquals(a.binding.trafficSwitch.isChecked(), AppPreferences.accessor.isTrafficView());
        int type = map.getMapType();
        a.binding.satelliteIcon.performClick();
        assertEquals(type == GoogleMap.MAP_TYPE_NORMAL ? GoogleMap.MAP_TYPE_HYBRID : GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void actionSheetOpensOneVehicleWithItsSheet() {
        MapsLogin.as("transporter1");
        LiveMapActivity a = open(new Intent()
                .putExtra(AppConstants.vehicleNoKey, "MH14CD2003")
                .putExtra(AppConstants.vehicleIdKey, "103"));
        GoogleMap map = a.getGoogleMap();
        StandIn.await(() -> a.getVehicleMarker() != null);
        assertEquals(new LatLng(18.6298, 73.7997), a.getVehicleMarker().getPosition());
        assertEquals(1, map.getMarkers().size());
        assertEquals(View.VISIBLE, a.binding.liveInfo.getRoot().getVisibility());
        assertEquals("Pimpri, Pune", a.binding.liveInfo.liveAddressText.getText().toString());

        a.binding.liveInfo.historyText.performClick();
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
        LiveMapActivity a = open(new Intent().putExtra("nearest vehicles", new Gson().toJson(Arrays.asList(one, two))));
        GoogleMap map = a.getGoogleMap();
        StandIn.await(() -> map.getMarkers().size() == 2);
        assertTrue(hasMarkerAt(map, 18.5314, 73.8446));
        assertEquals(null, a.getRefreshTimer());
    }
}
