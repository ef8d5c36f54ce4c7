/*
 * Opens HistoryLocationActivity in its locate, point and route behaviours under Robolectric and
 * reads the OpenStreetMap overlays it draws. Each test calls MapsLogin.as with a user and builds
 * the activity through open with the vehicle number, behaviour and date extras. It then passes
 * StandIn.await the condition it needs, an overlay or a toast, before asserting. overlays filters
 * the map's overlay list by class, so markers and polylines can be counted separately.
 */
package com.renlavel.gps.tracker.historyLocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.login.AppConstants;
import testing.MapsLogin;
import testing.StandIn;

/** Locate, point and route on OpenStreetMap, opened as the reports open them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryLocationTest {

    private static HistoryLocationActivity open(String behaviour, String start, String end) {
        // The date extras are keyed by AppConstants.instance.getStartDate() and getEndDate().
        // Passing null leaves the value null, which the locate test without a date relies on to
        // get the filter prompt.
        Intent intent = new Intent()
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001")
                .putExtra(AppConstants.behaviourKey, behaviour)
                .putExtra(AppConstants.instance.getStartDate(), start)
                .putExtra(AppConstants.instance.getEndDate(), end);
        return Robolectric.buildActivity(HistoryLocationActivity.class, intent).setup().get();
    }

    private static <T> List<T> overlays(HistoryLocationActivity a, Class<T> kind) {
        List<T> out = new ArrayList<>();
        // isInstance also accepts subclasses, and the result keeps the map's overlay order, which
        // the route test relies on when it reads the marker at index 2.
        for (Overlay o : a.binding.openMap.getOverlays()) if (kind.isInstance(o)) out.add(kind.cast(o));
        return out;
    }

    @Test
    public void locateShowsTheLastPositionBeforeTheDate() {
        MapsLogin.as("transporter1");
        HistoryLocationActivity a = open("locate", "15/12/2026 09:12", null);
        // The marker appears only after the server replies, so reading the overlays before this
        // wait could find an empty list.
        StandIn.await(() -> !overlays(a, Marker.class).isEmpty());
        Marker m = overlays(a, Marker.class).get(0);
        // Packets at 09:10 and 09:15: the one at 09:10 is the last before 09:12.
        assertEquals("15/12/2026 09:10:00", ((com.renlavel.gps.tracker.model.VehicleCoordinate) m.getRelatedObject()).getAdded());
    }

    @Test
    public void locateWithoutADateAsksForOne() {
        MapsLogin.as("transporter1");
        HistoryLocationActivity a = open("locate", null, null);
        // Idling the main looper runs the pending fragment transaction, so the filter fragment is
        // attached before it is looked up by its tag.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("location filter view"));
    }

    @Test
    public void locateOfAnotherUsersVehicleShowsTheError() {
        MapsLogin.as("transporter2");
        open("locate", "15/12/2026 09:12", null);
        // No marker is expected here, so the toast text is the only sign of the refused request.
        // String.valueOf turns a null toast into the text "null", so the comparison never throws
        // while waiting.
        StandIn.await(() -> "Vehicle not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void pointShowsTheStoppagesLastPacket() {
        MapsLogin.as("transporter1");
        HistoryLocationActivity a = open("point", "15/12/2026 09:00:00", "15/12/2026 09:30:00");
        StandIn.await(() -> !overlays(a, Marker.class).isEmpty());
        // A point shows a single marker and no line, and the packet it carries is the one at the
        // window's end, 09:30:00.
        assertEquals(1, overlays(a, Marker.class).size());
        assertEquals(0, overlays(a, Polyline.class).size());
        assertEquals("15/12/2026 09:30:00", ((com.renlavel.gps.tracker.model.VehicleCoordinate)
                overlays(a, Marker.class).get(0).getRelatedObject()).getAdded());
    }

    @Test
    public void routeDrawsTheLineWithStartEndAndArrows() {
        MapsLogin.as("transporter1");
        HistoryLocationActivity a = open("route", "15/12/2026 08:00:00", "15/12/2026 12:00:00");
        StandIn.await(() -> !overlays(a, Polyline.class).isEmpty());
        // The line holds all 20 packets the test expects between 08:00 and 12:00.
        assertEquals(20, overlays(a, Polyline.class).get(0).getActualPoints().size());
        // An arrow at the 16th packet, then the start and end markers.
        assertEquals(3, overlays(a, Marker.class).size());
        assertEquals("Route", a.binding.tl.myToolbar.getTitle().toString());
        // Index 2 is the last marker, after the arrow and the start marker, and it must carry a
        // related object.
        assertTrue(overlays(a, Marker.class).get(2).getRelatedObject() != null);
    }
}
