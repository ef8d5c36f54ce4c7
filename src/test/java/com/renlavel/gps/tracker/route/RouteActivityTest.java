/*
 * Drives RouteActivity under Robolectric through one day of route playback. open signs a user in
 * through MapsLogin and starts the activity with a vehicle number, a type and a mileage extra.
 * pickDay hands the activity a one-day filter and waits until its coordinates arrive. The tests
 * then inspect the map's polylines and markers, the trip summary adapter, the overspeed colouring,
 * the play button and the export menu. play steps the main looper one task at a time and moves the
 * clock between tasks, so playback frames that repost themselves cannot spin the looper.
 */
package com.renlavel.gps.tracker.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;


import java.io.File;
import java.io.FileInputStream;

import app.login.AppConstants;
import testing.Exports;
import testing.MapsLogin;
import testing.StandIn;

/** Route playback opened as the live map's history button opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so the exported
     * workbook never leaks between tests.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The default vehicle, MH12AB1001, is the one whose day the main test expects to hold 20
     * coordinates split into two trips.
     */
    private static RouteActivity open(String user) {
        return open(user, "MH12AB1001");
    }

    private static RouteActivity open(String user, String vehicleNo) {
        // The sign-in comes before the activity is built, so its setup already runs with this
        // user's session.
        MapsLogin.as(user);
        Intent intent = new Intent()
                .putExtra(AppConstants.vehicleNoKey, vehicleNo)
                .putExtra(AppConstants.vehicleTypeKey, "Truck")
                .putExtra("mileage", 4.5);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // bindings and map exist on return.
        RouteActivity a = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        // This drains work posted during setup before any test reads the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** What the filter dialog's OK hands over. */
    private static void pickDay(RouteActivity a) {
        RouteFilterObject filter = new RouteFilterObject();
        // Only the date range is set, from midnight to 23:59 of one day, in the same dd/MM/yyyy
        // HH:mm form on both sides of the dash.
        filter.setDateRange("15/12/2026 00:00 - 15/12/2026 23:59");
        // The filter result is handed straight to the activity instead of going through the
        // dialog's views.
        a.onFilterComplete(filter);
        // The coordinates list stays null until the day's packets have come back, so StandIn.await
        // polls for it rather than asserting at once.
        StandIn.await(() -> a.coordinates != null);
    }

    /**
     * Runs the playback for the given time: its frames repost themselves at once, so the clock is
     * moved between tasks as it would move on a device.
     */
    private static void play(int ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each 5 ms step runs exactly one queued task and then advances the clock by 5 ms, so
        // play(1000) runs at most 200 tasks.
        for (int t = 0; t < ms; t += 5) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(5));
        }
    }

    private static Marker markerWithIcon(GoogleMap map, int drawable) {
        // The first marker whose icon came from the given drawable is returned. Markers without an
        // icon are skipped before getResourceId is read. If no marker matches, the method returns
        // null.
        for (Marker m : map.getMarkers()) if (m.getIcon() != null && m.getIcon().getResourceId() == drawable) return m;
        return null;
    }

    @Test
    public void routeIsDrawnWithItsStopTripsAndPlayback() {
        RouteActivity a = open("transporter1");
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("fragment_route"));
        pickDay(a);
        GoogleMap map = a.getGoogleMap();
        // The day yields 20 packets, drawn as a single polyline with start, stop and arrow
        // markers.
        assertEquals(20, a.coordinates.size());
        assertEquals(1, map.getPolylines().size());
        assertNotNull(markerWithIcon(map, R.drawable.play_start));
        assertNotNull(markerWithIcon(map, R.drawable.play_stop));
        assertNotNull(markerWithIcon(map, R.drawable.route_arrow));
        // The stop at the depot splits the day into two trips.
        assertEquals(2, a.tripSummaryView.getItemCount());
        // No code fills a trip's consumed fuel, so its row shows no empty label.
        RouteTripSummaryAdapter.RouteTripViewHolder trip = a.tripSummaryView.onCreateViewHolder(a.binding.tripSummaryRecyclerView, 0);
        // The first trip row is bound by hand, which is how the adapter would bind it on screen.
        a.tripSummaryView.onBindViewHolder(trip, 0);
        assertEquals(android.view.View.GONE, trip.itemView.findViewById(R.id.lnl_cons_fuel).getVisibility());

        // The stoppage marker opens the stoppage sheet.
        Marker stop = null;
        for (Marker m : map.getMarkers()) {
            // The loop keeps the last marker whose tag is a VehicleCoordinate flagged as a
            // stoppage.
            if (m.getTag() instanceof VehicleCoordinate && ((VehicleCoordinate) m.getTag()).isStoppage()) stop = m;
        }
        map.click(stop);
        // For the depot stop, the sheet's halt time reads 00:30.
        assertEquals("00:30", a.binding.stoppageBottomSheet.tvHaltTime.getText().toString());

        // The end marker's packet has no address: it is looked up by its reference key.
        Marker end = markerWithIcon(map, R.drawable.play_stop);
        map.click(end);
        // The address lookup finishes later, so the test waits for the info window before reading
        // the address.
        StandIn.await(end::isInfoWindowShown);
        // The lookup writes the address back into the VehicleCoordinate that the marker carries as
        // its tag.
        assertEquals("Ref address 19, Pune", ((VehicleCoordinate) end.getTag()).getAddress());

        // Play: the vehicle marker moves along the route and the top bar follows it.
        a.binding.bottomSheet.playImage.performClick();
        // The first click starts playback. After 1000 ms of stepped tasks, the top bar's time has
        // been filled from the current frame.
        play(1000);
        assertFalse(a.binding.llTop.time.getText().toString().isEmpty());
        a.binding.bottomSheet.playImage.performClick();
        // The second click pauses playback. The following play(500) runs any frame still queued
        // while the animation is stopped.
        assertFalse(a.isAnimating());
        play(500);
    }

    /** MH12AB1002's day has a 22 km gap between two packets, as after a lost signal: it counts in the trip. */
    @Test
    public void aLongGapBetweenPacketsCountsInTheTripDistance() {
        RouteActivity a = open("transporter1", "MH12AB1002");
        pickDay(a);
        // The gap does not split the day: one trip is listed, and its distance of 23.24 includes
        // the 22 km jump, shown with two decimals.
        assertEquals(1, a.tripSummaryView.getItemCount());
        RouteTripSummaryAdapter.RouteTripViewHolder trip = a.tripSummaryView.onCreateViewHolder(a.binding.tripSummaryRecyclerView, 0);
        a.tripSummaryView.onBindViewHolder(trip, 0);
        assertEquals("23.24", trip.getBinding().distanceText.getText().toString());
    }

    @Test
    public void overspeedRangeColoursTheSegments() {
        RouteActivity a = open("transporter1");
        pickDay(a);
        a.binding.etOverspeedRange.setText("60");
        // With 60 as the range, the view button redraws the route as several polylines. Segments
        // the activity judges to be over the range take route_overspeed, so some lines, but not
        // all of them, carry that colour.
        a.binding.btnView.performClick();
        int over = ContextCompat.getColor(a, R.color.route_overspeed);
        int overs = 0;
        for (Polyline p : a.getGoogleMap().getPolylines()) if (p.getColor() == over) overs++;
        assertTrue(overs > 0);
        assertTrue(a.getGoogleMap().getPolylines().size() > overs);
    }

    @Test
    public void packetExportWritesTheVehicleNumberAndFollowsTheReportsAuthority() throws Exception {
        RouteActivity a = open("transporter1");
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        // For transporter1 the options menu gets the packet Excel item.
        assertNotNull(menu.findItem(R.id.item_packet_excel));
        pickDay(a);
        File xls = folder.newFile("route.xls");
        Exports.export(a, R.id.item_packet_excel, xls, 1);
        // Row 3 and cell 0 are zero-based, so the vehicle number sits in the first column of the
        // sheet's fourth row.
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            assertEquals("MH12AB1001", book.getSheetAt(0).getRow(3).getCell(0).getStringCellValue());
        }
        a.onOptionsItemSelected(new RoboMenuItem(R.id.item_packet_pdf));
        // The PDF item does not write a file directly. It asks the system for a place to save,
        // using ACTION_CREATE_DOCUMENT with the application/pdf type.
        Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("application/pdf", create.getType());

        RouteActivity denied = open("transporter2");
        RoboMenu none = new RoboMenu(denied);
        denied.onCreateOptionsMenu(none);
        // For transporter2 the same menu has no Excel item, because the item follows the reports
        // authority.
        assertNull(none.findItem(R.id.item_packet_excel));
    }
}
