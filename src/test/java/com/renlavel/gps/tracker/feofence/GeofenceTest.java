/*
 * Covers the geofence screens. GeofenceNameListActivity lists the logged-in user's fences and
 * opens GeofenceActivity to edit one, and the editor draws circles or polygons on its map from
 * taps. GeoFenceSelectionFragment picks vehicles for a fence or for a report, and saving sends the
 * fence to StandIn's server. Each test first logs in with MapsLogin.as; the opening helpers wait
 * for the asynchronously loaded adapter or map, and savedNames reads back what the server holds
 * through GeofenceNameListPresenter.
 */
package com.renlavel.gps.tracker.feofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.GeoDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.AppConstants;
import app.login.AppPreferences;
import geofence.GeofenceNameListPresenter;
import testing.MapsLogin;
import testing.StandIn;

/** Geofences: the list, the editor with its vehicle dialog, and saving, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    private static GeofenceNameListActivity openList() {
        GeofenceNameListActivity list = Robolectric.buildActivity(GeofenceNameListActivity.class, new Intent()).setup().get();
        // Waits for the list's adapter to be set before tests read the names.
        StandIn.await(() -> list.getGeofenceAdapter() != null);
        return list;
    }

    /** The editor as the list's add button opens it, once its map has loaded. */
    private static GeofenceActivity openEditor(Intent intent) {
        ActivityController<GeofenceActivity> c = Robolectric.buildActivity(GeofenceActivity.class, intent).setup();
        GeofenceActivity editor = c.get();
        // The map arrives asynchronously, and tests also need the shape selector's adapter to
        // switch between circle and polygon.
        StandIn.await(() -> editor.getMap() != null && editor.getBinding().geofenceShapeView.getAdapter() != null);
        return editor;
    }

    private static Intent addIntent() {
        // Editor intent for a new fence, with no stored fence to load.
        return new Intent().putExtra(AppConstants.instance.getGeofenceUser(), "transpoter");
    }

    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        boolean[] done = {false};
        // The presenter is used outside any activity; its callback fills names and sets done,
        // which the wait below polls.
        new GeofenceNameListPresenter((response, error) -> {
            for (GeoDetailData g : response.getData()) names.add(g.getName());
            done[0] = true;
        }).loadGeofences();
        StandIn.await(() -> done[0]);
        return names;
    }

    @Test
    public void listShowsTheUsersFencesAndOpensOneForEditing() {
        MapsLogin.as("transporter1");
        GeofenceNameListActivity list = openList();
        assertTrue(list.getGeofenceNameList().contains("Pune Depot"));
        // Only transporter1's fences are listed, so a fence not in that user's list is absent.
        assertFalse(list.getGeofenceNameList().contains("Delhi Yard"));

        int row = list.getGeofenceNameList().indexOf("Pune Depot");
        // The click goes to the wrapped list view at the row's position, as a user tap would.
        list.getBinding().geofenceNameListView.getWrappedList().performItemClick(null, row, row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GeofenceActivity.class.getName(), next.getComponent().getClassName());

        // The editor reloads the stored fence: a 500 m circle on its centre.
        GeofenceActivity editor = openEditor(next);
        Circle circle = editor.getMap().getCircles().get(0);
        assertEquals(500.0, circle.getRadius(), 0.0);
        assertEquals(new LatLng(18.5372, 73.8671), circle.getCenter());
        assertEquals("Pune Depot", editor.getBinding().geofenceNameView.getText().toString());
    }

    /** client1 may view fences but lacks GEOFENCE_CREATE_AUTHORITY (transporter1 adds one: VehicleListTest). */
    @Test
    public void addButtonIsHiddenWithoutTheCreateAuthority() {
        MapsLogin.as("client1");
        assertEquals(View.GONE, openList().getBinding().addGeofenceFloadingBtn.getVisibility());
    }

    @Test
    public void vehicleDialogSelectsAllAndStoresTheSelection() {
        MapsLogin.as("transporter1");
        GeofenceActivity editor = openEditor(addIntent());
        editor.getBinding().geofenceVehicleView.performClick();
        // Idling commits the dialog fragment the click shows, so it can be found by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GeoFenceSelectionFragment dialog = (GeoFenceSelectionFragment)
                editor.getSupportFragmentManager().findFragmentByTag("vehicleDialog");
        assertNotNull(dialog);
        // All three of transporter1's vehicles are offered.
        assertEquals(3, dialog.getVehicleSelector().getItemCount());

        // Saving with nothing ticked is refused and keeps the stored selection.
        dialog.getBinding().saveSelectedButton.performClick();
        assertEquals("No any Vehicle is selected", ShadowToast.getTextOfLatestToast());

        dialog.getBinding().selectAllButton.performClick();
        // Select All is a toggle, so after selecting all its label switches to the deselect text.
        assertEquals("Deselect All", dialog.getBinding().selectAllButton.getText().toString());
        dialog.getBinding().saveSelectedButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Saving stores the three ouids in preferences, shows the count in the vehicle field and
        // dismisses the dialog.
        assertEquals(3, AppPreferences.accessor.getSelectedOuids().size());
        assertEquals("vehicles(3)", editor.getBinding().geofenceVehicleView.getText().toString());
        assertFalse(dialog.isAdded());
    }

    /** The picker as a report screen shows it (tag "report"), starting from one stored vehicle. */
    private static GeoFenceSelectionFragment reportPicker(String[] seen) {
        MapsLogin.as("transporter1");
        GeofenceActivity host = openEditor(addIntent());
        // One ouid is stored before the picker opens, so it starts with that vehicle ticked.
        AppPreferences.accessor.setSelectedOuids(Collections.singleton("ou-103"));
        GeoFenceSelectionFragment dialog = GeoFenceSelectionFragment.Companion.newInstance();
        dialog.setListeners((name, imei) -> {
            seen[0] = name;
            seen[1] = imei;
        });
        // Under the report tag the picker shows the see button instead of save, as the next test
        // checks.
        dialog.show(host.getSupportFragmentManager(), "report");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void reportPickerRefusesMoreThanOneVehicle() {
        String[] seen = new String[2];
        GeoFenceSelectionFragment dialog = reportPicker(seen);
        assertEquals(View.VISIBLE, dialog.getBinding().seeButton.getVisibility());
        assertEquals(View.GONE, dialog.getBinding().saveSelectedButton.getVisibility());

        // Ticking every vehicle selects more than one, so see is refused and the listener is never
        // called.
        dialog.getVehicleSelector().selectAll(true);
        dialog.getBinding().seeButton.performClick();
        assertEquals("you can select only one vehicle", ShadowToast.getTextOfLatestToast());
        assertNull(seen[0]);
    }

    @Test
    public void reportPickerHandsOverTheOneSelectedVehicle() {
        String[] seen = new String[2];
        GeoFenceSelectionFragment dialog = reportPicker(seen);
        // With only the stored vehicle ticked, the listener receives its number and its ouid.
        dialog.getBinding().seeButton.performClick();
        assertEquals("MH14CD2003", seen[0]);
        assertEquals("ou-103", seen[1]);
    }

    @Test
    public void tappedCircleIsSavedAndListed() {
        MapsLogin.as("transporter1");
        GeofenceActivity editor = openEditor(addIntent());
        GoogleMap map = editor.getMap();
        // A tap places a circle at the tapped point with a 100.0 m radius.
        map.click(new LatLng(18.53, 73.86));
        assertEquals(new LatLng(18.53, 73.86), map.getCircles().get(0).getCenter());
        assertEquals(100.0, map.getCircles().get(0).getRadius(), 0.0);
        // Progress 3 gives 300.0 m, three times the starting 100.0 m.
        editor.getBinding().radiusSeekbarView.setProgress(3);
        assertEquals(300.0, map.getCircles().get(0).getRadius(), 0.0);

        // No name: refused before anything is sent.
        editor.onSave(Collections.singleton("ou-101"));
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.geofence_title_save_btn));
        assertEquals("Enter Geo-fence Name", ShadowToast.getTextOfLatestToast());

        editor.getBinding().geofenceNameView.setText("Hadapsar Yard");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.geofence_title_save_btn));
        // The editor finishes only after the server accepts; savedNames then confirms the fence is
        // listed.
        StandIn.await(editor::isFinishing);
        assertEquals("save successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(savedNames().contains("Hadapsar Yard"));
    }

    @Test
    public void refusedSaveShowsTheServersMessageAndStaysOpen() {
        MapsLogin.as("transporter1");
        GeofenceActivity editor = openEditor(addIntent());
        editor.getMap().click(new LatLng(18.53, 73.86));
        // A vehicle selection the server refuses; its message names the ouid and is shown as a
        // toast.
        editor.onSave(Collections.singleton("ou-201"));
        editor.getBinding().geofenceNameView.setText("Not mine");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.geofence_title_save_btn));
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ou-201"));
        // A refused save leaves the editor open and stores nothing.
        assertFalse(editor.isFinishing());
        assertFalse(savedNames().contains("Not mine"));
    }

    @Test
    public void polygonIsDrawnFromTapsAndClosedOnItsFirstMarker() {
        MapsLogin.as("transporter1");
        GeofenceActivity editor = openEditor(addIntent());
        long now = SystemClock.uptimeMillis();
        // A touch reaches the shape selector before its selection changes to polygon, and idling
        // lets that change reach the editor before any tap.
        editor.getBinding().geofenceShapeView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        editor.getBinding().geofenceShapeView.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GoogleMap map = editor.getMap();
        // In polygon mode three taps leave one marker, the starting point, joined by two
        // polylines.
        map.click(new LatLng(18.50, 73.80));
        map.click(new LatLng(18.52, 73.80));
        map.click(new LatLng(18.52, 73.83));
        assertEquals(1, map.getMarkers().size());
        assertEquals(2, map.getPolylines().size());
        // Clicking that marker closes the shape: a three-point polygon replaces the polylines.
        map.click(map.getMarkers().get(0));
        assertEquals(3, map.getPolygons().get(0).getPoints().size());
        assertEquals(0, map.getPolylines().size());
    }
}
